/*
 * Indents each paragraph overlapping a character range by one step, or takes that step back on
 * undo. validate widens the range to whole paragraph bounds. Execute and undo then share one loop
 * that walks the range paragraph by paragraph: list paragraphs change level by one, and other
 * paragraphs shift their left indent by a fixed amount. Execute records the list paragraphs it
 * could not raise, so that undo leaves them alone. Each pass is one undo group on the document.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.content.Paragraph;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.rendering.paragraph.RenderParagraph;
import com.lanrobex.office.word.view.Selection;

import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

public class IncreaseIndentCommand extends EditCommand {

private static final int VERSION = 1;

private int mStart;
private int mEnd;
// Starts of list paragraphs whose level could not be raised by execute; undo leaves them alone.
private final Set<Integer> mSkippedListParas = new HashSet<Integer>();

IncreaseIndentCommand() {
}

IncreaseIndentCommand(int start, int end) {
    mStart = start;
    mEnd = end;
}

@Override
public boolean validate(WordDoc wordDoc, WordLayout wordLayout) {
    // Forces at least one character so that mEnd - 1 is never before mStart; for example start 10,
    // end 10 becomes end 11, and both lookups below then use position 10.
    mEnd = Math.max(mStart + 1, mEnd);
    final Selection sel = new Selection(mStart, mEnd);
    wordLayout.normalizeSelection(sel);
    final RenderParagraph startPara = wordLayout.getRenderParagraphForCP(mStart);
    final RenderParagraph endPara = wordLayout.getRenderParagraphForCP(mEnd - 1);
    if (startPara == null || endPara == null) {
        return false;
    }
    // Snaps the range outward to paragraph bounds, so the loop in internalExecute always begins
    // exactly at a paragraph start.
    mStart = startPara.start();
    mEnd = endPara.end();
    return true;
}

@Override
public void execute(WordDoc wordDoc) {
    internalExecute(wordDoc, false);
}

@Override
public void undo(WordDoc wordDoc) {
    internalExecute(wordDoc, true);
}

private void internalExecute(final WordDoc wordDoc, final boolean undo) {
    final WordDocument wordDocument = wordDoc.wordDocument();
    wordDocument.beginUndoCommand();
    final TextDocument mainTextDocument = wordDoc.mainTextDocument();
    // Only execute resets the skipped set; undo reads what the last execute stored.
    if (!undo) {
        mSkippedListParas.clear();
    }

    int cur = mStart;
    while (cur < mEnd) {
        final Paragraph para = wordDoc.getParagraph(cur);
        final int paraEnd = para.end();
        final int paraLen = paraEnd - cur;
        if (para.hasListItem()) {
            final int deltaLevel = undo ? -1 : 1;
            final boolean canIncrease = mainTextDocument.canIncreaseListLevel(cur, paraEnd, deltaLevel);
            // On undo, a paragraph that execute skipped keeps its level even if it could now be
            // lowered.
            if (canIncrease && !(undo && mSkippedListParas.contains(cur))) {
                mainTextDocument.increaseListLevel(cur, paraLen, deltaLevel);
            } else if (!undo) {
                mSkippedListParas.add(cur);
            }
        } else {
            final int leftIndent = para.leftIndent();
            int rawLeftIndent = UnitUtils.pixelsToIndent(leftIndent);

            // The step is in the raw units returned by UnitUtils.pixelsToIndent, which is why the
            // current pixel indent is converted before the step is added.
            final int deltaIndent = undo ? -360 : 360;
            rawLeftIndent += deltaIndent;
            ParagraphProperties paraProps = new ParagraphProperties();
            paraProps.setProperty(ParagraphProperties.LeftIndent, IntProperty.create(rawLeftIndent));
            mainTextDocument.setParagraphProperties(cur, paraLen, paraProps);
        }
        // Indenting adds or removes no characters, so paragraph starts are the same during execute
        // and undo, which lets the skipped set key on them.
        cur = paraEnd;
    }

    wordDocument.endUndoCommand();

    // Before and after lengths are equal because the text length is unchanged.
    final int len = mEnd - mStart;
    this.setReflowParams(new ReflowParams(mStart, len, len));
}

@Override
public boolean needsReselect() {
    return false;
}

@Override
protected String saveState() {
    return String.format("%d %d %d", Integer.valueOf(VERSION), Integer.valueOf(mStart), Integer.valueOf(mEnd));
}

@Override
protected void restoreState(final String state) {
    final Scanner in = new Scanner(state);
    int version = in.nextInt();
    if (version != VERSION)
        throw new UnsupportedOperationException("unknown version: " + version);
    mStart = in.nextInt();
    mEnd = in.nextInt();
}
}
