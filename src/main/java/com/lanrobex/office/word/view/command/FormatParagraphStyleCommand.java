/*
 * Applies paragraph properties to every paragraph touched by a range. validate uses the layout to
 * widen the range so it starts and ends on paragraph boundaries. execute walks the paragraphs from
 * mStart and sets the properties over each paragraph's length within one undo group, then reflows
 * the whole widened range. undo reverses the group and reflows the same range. The saved state is
 * only the version number.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.undoredo.CombinedUndoCommand;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.word.content.Paragraph;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.rendering.paragraph.RenderParagraph;
import com.lanrobex.office.word.view.ParagraphFormatSet;
import com.lanrobex.office.word.view.Selection;

import java.util.Scanner;

public class FormatParagraphStyleCommand extends EditCommand {

    private int mStart;
    private int mEnd;
    private ParagraphFormatSet mFormats;
    private CombinedUndoCommand treeFormatParagraphUndoCmd;


    FormatParagraphStyleCommand() {
    }
    
    FormatParagraphStyleCommand(int start, int end, ParagraphFormatSet formats) {
        this.mStart = start;
        this.mEnd = end;
        this.mFormats = formats;
    }

    /**
     * The start and end are normalized to fully span the paragraphs involved.
     */
    @Override
    public boolean validate(WordDoc wordDoc, WordLayout wordLayout) {
        // Degenerate selections should still work
        mEnd = Math.max(mStart + 1, mEnd);

        Selection sel = new Selection(mStart, mEnd);
        wordLayout.normalizeSelection(sel);

        // mEnd - 1 is the last character in the range, so a range ending exactly on a paragraph
        // boundary does not pull in the next paragraph; a degenerate range 7 to 7 becomes 7 to 8
        // and looks up character 7 for both ends.
        RenderParagraph startPara = wordLayout.getRenderParagraphForCP(mStart);
        RenderParagraph endPara = wordLayout.getRenderParagraphForCP(mEnd - 1);
        if (startPara == null || endPara == null) {
            return false;
        }
        // Widens the range to whole paragraphs; with paragraphs 0 to 10 and 10 to 25, a range of 4
        // to 12 becomes 0 to 25.
        mStart = startPara.start();
        mEnd = endPara.end();
        return true;
    }

    @Override
    public void execute(WordDoc wordDoc) {
        ElementProperties newProps = mFormats.getProps();
        TextDocument mainTextDocument = wordDoc.mainTextDocument();

        wordDoc.wordDocument().beginUndoCommand();
        // Each step jumps to the current paragraph's end; with paragraphs 0 to 10 and 10 to 25,
        // properties are set at 0 for 10 characters, then at 10 for 15, and the loop stops at 25.
        for (int paraStart = mStart; paraStart < mEnd;) {
            Paragraph para = wordDoc.getParagraph(paraStart);
            int paraEnd = para.end();
            int paraLen = paraEnd - paraStart;
            mainTextDocument.setParagraphProperties(paraStart, paraLen, newProps);
            paraStart = paraEnd;
        }
        treeFormatParagraphUndoCmd = wordDoc.wordDocument().endUndoCommand();

        // The reflow covers the whole widened range as the same number of characters replaced in
        // place.
        int len = mEnd - mStart;
        setReflowParams(new ReflowParams(mStart, len, len));
    }

    @Override
    public void recoveryExecute(WordDoc wordDoc) {
        
    }

    @Override
    public void undo(WordDoc wordDoc) {
        treeFormatParagraphUndoCmd.undo();
        wordDoc.wordDocument().decreaseDocVersion();
        int len = mEnd - mStart;
        setReflowParams(new ReflowParams(mStart, len, len));
    }

    @Override
    public boolean needsReselect() {
        return false;
    }
    

    private static final int VERSION = 1;
    
    @Override
    protected String saveState() {
        // Only the version number is written; the range and formats are not saved.
        return String.format("%d", VERSION);
    }
    
    @Override
    protected void restoreState(String state) {
        Scanner in = new Scanner(state);
        int version = in.nextInt();
        if (version == VERSION) {
        	
        } else {
            throw new UnsupportedOperationException("unknown version: " + version);
        }
    }
}
