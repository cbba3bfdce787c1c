/*
 * Replaces the link of a hyperlink field that covers a position. validate scans the fields at that
 * position and parses each with FormulaParser. It keeps the range of the first one that yields a
 * URL and moves the position to that field's start. execute removes that field and inserts a
 * hyperlink with the new link over the same length, inside one undo group that undo reverses along
 * with the document version. The command reports that it needs neither reflow nor reselection.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.undoredo.CombinedUndoCommand;
import com.lanrobex.office.wio.docmodel.impl.IRangesIterator;
import com.lanrobex.office.wio.docmodel.impl.RangesTree;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.properties.FieldProperties;
import com.lanrobex.office.wio.util.FormulaParser;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.util.SUtils;

import java.util.Scanner;

/**
 * Replaces the hyperlink at a position with a new link.
 */
class EditHyperlinkCommand extends EditCommand {
    
    private int mWhere;
    private String mNewLink;
    private CombinedUndoCommand mLegacyUndoCommand;

    /**
     * Set only by validate; execute reads its start and end, so validate must succeed before
     * execute runs.
     */
    private RangesTree.Range<FieldProperties> mRange;

    EditHyperlinkCommand(int where, String newLink) {
        mWhere = where;
        mNewLink = newLink;
    }

    @Override
    public boolean validate(WordDoc wordDoc, WordLayout wordLayout) {
        if (!wordDoc.contains(mWhere)) {
            return false;
        }
        TextDocument mainTextDocument = wordDoc.mainTextDocument();
        FormulaParser parser = new FormulaParser();
        // Fields at the position are checked in the iterator's order; the first with a non-null
        // URL wins and the rest are ignored, so no URL means validate returns false.
        IRangesIterator<FieldProperties> itr = mainTextDocument.getFieldsAtPosition(mWhere);
        while(itr.hasNext()) {
            FieldProperties props = itr.next();
            parser.parse(props);
            String url = parser.getURL();
            if(url != null) {
                mRange = mainTextDocument.getFieldRange(props, mWhere);
                break;
            }
        }
        if(mRange == null) {
            return false;
        }
        
        // Moves mWhere to the field start so the new link is inserted where the old field began;
        // for example, a field spanning 10 to 25 with mWhere 17 gives mWhere 10.
        mWhere = mRange.getStart();
        return true;
    }

    @Override
    public void execute(WordDoc wordDoc) {
        wordDoc.wordDocument().beginUndoCommand();

        TextDocument mainTextDocument = wordDoc.mainTextDocument();
        // The length is taken from the range before removeField; a field from 10 to 25 gives 15,
        // and the new hyperlink covers those same 15 characters from position 10.
        int len = mRange.getEnd() - mRange.getStart();
        mainTextDocument.removeField(mRange);
        mainTextDocument.insertHyperLink(mWhere, len, mNewLink);
        mLegacyUndoCommand = wordDoc.wordDocument().endUndoCommand();
    }

    @Override
    public void undo(WordDoc wordDoc) {
        mLegacyUndoCommand.undo();
        wordDoc.wordDocument().decreaseDocVersion();
    }

    @Override
    public boolean needsReflow() {
        return false;
    }

    @Override
    public boolean needsReselect() {
        return false;
    }
    
    private static final int VERSION = 1;
    
    @Override
    protected String saveState() {
        // asToken turns the link into one token, which restoreState reads back with in.next() and
        // passes to fromToken.
        return String.format("%d %d %s", VERSION, mWhere, SUtils.asToken(mNewLink));
    }
    
    @Override
    protected void restoreState(String state) {
        Scanner in = new Scanner(state);
        int version = in.nextInt();
        if (version == VERSION) {
            mWhere = in.nextInt();
            mNewLink = SUtils.fromToken(in.next());
        } else {
            throw new UnsupportedOperationException("unknown version: " + version);
        }
    }

}
