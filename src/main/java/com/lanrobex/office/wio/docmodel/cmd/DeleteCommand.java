/*
 * Base for undoable deletion of positions _start to _start + _length in an element tree. Callers
 * record each removed element with its position through addElementInfo; redo deletes the
 * positions, and undo reopens the gap by shifting right by _length and then puts each recorded
 * element back at its saved position.
 */
package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.list.IntArrayList;
import com.lanrobex.office.wio.docmodel.tree.IElementsTree;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class DeleteCommand<T extends Serializable> implements Serializable {
    private static final long serialVersionUID = -7501719056462622754L;
    public ArrayList<T> restoreObjects;
    public IntArrayList restorePositions;
    public int _start;
    public int _length;

    public DeleteCommand(int startPosition, int length){
        restoreObjects = new ArrayList<T>();
        restorePositions = new IntArrayList();
        _start = startPosition;
        _length = length;
    }

    public void addElementInfo(T ta, int position) {
        restoreObjects.add(ta);
        restorePositions.add(position);
    }

    public void changeStartAndLength(int newStart, int newLength ){
        this._start = newStart;
        this._length = newLength;
    }

    public void clear() {
        restoreObjects.clear();
        restorePositions.clear();
    }

    public void redo(IElementsTree<T> elTree) {
        elTree.deletePositions(_start, _start + _length);
    }

    /**
     * Shifting first matters, because the saved positions refer to the layout before deletion.
     */
    public void undo(IElementsTree<T> elTree) {
        elTree.shiftRight(_start, _length);
        for (int i = 0; i < restoreObjects.size(); i++) {
            elTree.setElementAtPosition(restoreObjects.get(i), restorePositions.get(i));
        }
    }
}
