/*
 * Span-tree deletion that can also place a holder at _start - 1, just before the deleted range:
 * redo sets it there before deleting, and undo removes it before the base class restores the
 * recorded elements.
 */
package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.office.wio.docmodel.impl.PropertiesHolder;
import com.lanrobex.office.wio.docmodel.tree.IElementsTree;

public class DeleteSpansCommand extends DeleteCommand<PropertiesHolder> {
    private static final long serialVersionUID = -8936039508759907875L;
    public boolean _firstSpanSet;

    public DeleteSpansCommand(int startPosition, int length){
        super(startPosition, length);
        _firstSpanSet = false;
    }

    @Override
    public void clear() {
        super.clear();
        _firstSpanSet = false;
    }

    @Override
    public void redo(IElementsTree<PropertiesHolder> elTree) {
        if(_firstSpanSet){
            elTree.setElementAtPosition(restoreObjects.get(0), _start - 1);
        }
        super.redo(elTree);
    }

    /**
     * Keeps the given holder at index 0 of the recorded lists, and an earlier first entry moves to
     * the end so undo still restores it. Example: with (A, 10) recorded, B at 4 gives (B, 4), (A,
     * 10).
     */
    public void setFirstSpanInfo(PropertiesHolder ph, int firstSpanPosition) {
        if(!restoreObjects.isEmpty()){
            if(restoreObjects.get(0) != ph){
                addElementInfo(restoreObjects.get(0), restorePositions.get(0));
                restoreObjects.set(0, ph);
                restorePositions.set(0, firstSpanPosition);
            }
        }else{
            addElementInfo(ph, firstSpanPosition);
        }
        _firstSpanSet = true;
    }

    @Override
    public void undo(IElementsTree<PropertiesHolder> elTree) {
        if(_firstSpanSet){
            elTree.removeElements(_start - 1, _start);
        }
        super.undo(elTree);
    }
}
