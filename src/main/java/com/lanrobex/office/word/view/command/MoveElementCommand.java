/*
 * Moves one element inside the main text by inserting it at the target position and then deleting
 * the original, then records which ranges must be reflowed. Subclasses say how the element is
 * inserted and how many characters it takes up. Deletion by default removes that many characters
 * from the main text. Undo works out the mirrored move and runs the same insert-then-delete steps.
 * Only the two positions are saved as state, not the span.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.undoredo.CombinedUndoCommand;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.word.content.Paragraph;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;

import java.util.Scanner;

public abstract class MoveElementCommand extends EditCommand {
    /**
     * Character position of the element before the move.
     */
    protected int mWhere;
    /**
     * Target position, where the copy is inserted before the original is removed.
     */
    protected int mToWhere;
    protected Span span;

    public MoveElementCommand(Span span, int where, int toWhere) {
        mWhere = where;
        mToWhere = toWhere;
        this.span = span;
    }

    @Override
    public boolean validate(WordDoc wordDoc, WordLayout wordLayout) {
        // A move onto the same position is rejected, matching needsReflow, which returns false
        // only in that case.
        if (mWhere == mToWhere) {
            return false;
        }

        // Checks the one-character range after mWhere; at the layout end the range shrinks to zero
        // length (mWhere to mWhere) so it stays inside the layout.
        int end = mWhere + 1;
        if (end == wordLayout.end()) {
            end = end - 1;
        }
        // The layout must hold the source range, and the document must hold the range from the
        // target up to that same end.
        return (wordLayout.containsAll(mWhere, end) && wordDoc.containsAll(
                mToWhere, end));
    }

    @Override
    public boolean supportUndoRedo() {
        return true;
    }

    /**
     * Returns false, so the beginUndoCommand/endUndoCommand branches in execute and undo never run
     * here.
     */
    private boolean supportWordDocUndoRedo() {
        return false;
    }
    
    protected CombinedUndoCommand mLegacyUndoCommand;

    @Override
    public void execute(WordDoc wordDoc) {
        WordDocument wordDocument = wordDoc.wordDocument();
        if (supportWordDocUndoRedo()) {
            wordDocument.beginUndoCommand();
        }
        // Insertion comes first, so when the target lies before the source, the original has moved
        // right by the element length. Example with length 1: moving from 10 to 4 inserts at 4 and
        // deletes at 11, while moving from 4 to 10 inserts at 10 and deletes at 4.
        insertElement(mToWhere, wordDoc);
        int len = getElementLen();
        int deleteWhere = mWhere;
        if (mToWhere < mWhere) {
            deleteWhere += len;
        }
        deleteElement(deleteWhere, wordDoc);
        if (supportWordDocUndoRedo()) {
            mLegacyUndoCommand = wordDocument.endUndoCommand();
        }

        // Paragraphs are looked up after the edit at the given positions; if they intersect, one
        // reflow range from the lower position covers the whole change.
        Paragraph whereParagraph = wordDoc.getParagraph(mWhere);
        Paragraph toParagraph = wordDoc.getParagraph(mToWhere);
        boolean sameParagraph = whereParagraph.intersects(toParagraph);
        if (sameParagraph) {
            int start = Math.min(mWhere, mToWhere);
            setReflowParams(new ReflowParams(start, len, len));
        } else if (mToWhere < mWhere) {
            ReflowParams reflowParams = new ReflowParams(mToWhere, 0, len);
            reflowParams.setNextReflowParams(
                    new ReflowParams(mWhere + len, len, 0))
                    .setFinalIndicator(true);
            setReflowParams(reflowParams);
        } else {
            ReflowParams reflowParams = new ReflowParams(mWhere, len, 0);
            reflowParams.setNextReflowParams(
                    new ReflowParams(
                            mToWhere - len, 0, len).setFinalIndicator(true));
            setReflowParams(reflowParams);
        }
    }

    @Override
    public boolean needsReflow() {
        return mToWhere != mWhere;
    }

    protected abstract void insertElement(int where, WordDoc wordDoc);

    protected abstract int getElementLen();

    /**
     * Deletes getElementLen characters from the main text, starting at deleteWhere.
     */
    protected void deleteElement(int deleteWhere, WordDoc wordDoc) {
        TextDocument mainTextDocument = wordDoc.mainTextDocument();
        mainTextDocument.delete(deleteWhere,
                getElementLen());
    }

    @Override
    public void undo(WordDoc wordDoc) {
        WordDocument wordDocument = wordDoc.wordDocument();
        // Works out the reverse move in post-move positions. Example with length 1: a move from 10
        // to 4 is undone by moving from 4 to 11, and a move from 4 to 10 is undone by moving from
        // 9 to 4.
        int _mWhere = 0;
        int _mToWhere = 0;
        int len = getElementLen();
        if (mToWhere < mWhere) {
            _mWhere = mToWhere;
            _mToWhere = mWhere + len;
        } else {
            _mWhere = mToWhere - len;
            _mToWhere = mWhere;
        }

        insertElement(_mToWhere, wordDoc);
        int deleteWhere = _mWhere;
        if (_mToWhere < _mWhere) {
            deleteWhere += len;
        }
        deleteElement(deleteWhere, wordDoc);

        if (supportWordDocUndoRedo()) {
            mLegacyUndoCommand = wordDocument.endUndoCommand();
        }

        // Reflow ranges are built as in execute but from the reversed positions, and neither
        // chained step is marked final.
        Paragraph whereParagraph = wordDoc.getParagraph(_mWhere);
        Paragraph toParagraph = wordDoc.getParagraph(_mToWhere);
        boolean sameParagraph = whereParagraph.intersects(toParagraph);
        if (sameParagraph) {
            int start = Math.min(_mWhere, _mToWhere);
            setReflowParams(new ReflowParams(start, len, len));
        } else if (_mToWhere < _mWhere) {
            ReflowParams reflowParams = new ReflowParams(_mToWhere, 0, len);
            reflowParams.setNextReflowParams(
                    new ReflowParams(_mWhere + len, len, 0));
            setReflowParams(reflowParams);
        } else {
            ReflowParams reflowParams = new ReflowParams(_mWhere, len, 0);
            reflowParams.setNextReflowParams(
                    new ReflowParams(
                            _mToWhere - len, 0, len));
            setReflowParams(reflowParams);
        }
    }

    private static final int VERSION = 1;

    @Override
    protected String saveState() {
        // State is the format version followed by the two positions, separated by spaces;
        // restoreState rejects any other version.
        return String.format("%d %d %d", VERSION, mWhere, mToWhere);
    }

    @Override
    protected void restoreState(String state) {
        Scanner in = new Scanner(state);
        int version = in.nextInt();
        if (version != VERSION) {
            throw new UnsupportedOperationException("unknown version: "
                    + version);
        }
        mWhere = in.nextInt();
        mToWhere = in.nextInt();
    }
}
