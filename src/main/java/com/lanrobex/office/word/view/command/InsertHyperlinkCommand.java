/*
 * Inserts label text at a position and turns it into a hyperlink to the given target, with both
 * steps recorded as one undo group. validate checks the position and cleans the label before
 * execute runs, so the length used for the link and for reflow matches the text actually inserted.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.undoredo.CombinedUndoCommand;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.util.SUtils;

import java.util.Scanner;

class InsertHyperlinkCommand extends EditCommand {

private static final int VERSION = 1;

private int mWhere;
private String mLabel;
private String mLink;

private CombinedUndoCommand mLegacyUndoCommand;

InsertHyperlinkCommand(int where, String label, String link) {
    mWhere = where;
    mLabel = label;
    mLink = link;
}

@Override
public boolean validate(WordDoc wordDoc, WordLayout wordLayout) {
    if (!wordDoc.contains(mWhere)) {
        return false;
    }
    mLabel = SUtils.clean(mLabel);
    return true;
}

@Override
public void execute(WordDoc wordDoc) {
    wordDoc.wordDocument().beginUndoCommand();
    final TextDocument mainTextDocument = wordDoc.mainTextDocument();
    mainTextDocument.insert(mWhere, mLabel);
    final int len = mLabel.length();
    // The link covers exactly the inserted label, from mWhere for len characters.
    mainTextDocument.insertHyperLink(mWhere, len, mLink);
    mLegacyUndoCommand = wordDoc.wordDocument().endUndoCommand();
    // Reflow reports nothing before and len characters after, and undo reports the reverse; for
    // example, label "Home" gives (mWhere, 0, 4) and then (mWhere, 4, 0).
    this.setReflowParams(new ReflowParams(mWhere, 0, len));
}

@Override
public void undo(WordDoc wordDoc) {
    mLegacyUndoCommand.undo();
    wordDoc.wordDocument().decreaseDocVersion();
    final int len = mLabel.length();
    this.setReflowParams(new ReflowParams(mWhere, len, 0));
}


@Override
protected String saveState() {
    return String.format("%d %d %s %s", Integer.valueOf(VERSION),
            Integer.valueOf(mWhere), SUtils.asToken(mLabel), SUtils.asToken(mLink));
}

@Override
protected void restoreState(final String state) {
    final Scanner in = new Scanner(state);
    int version = in.nextInt();
    if (version != VERSION)
        throw new UnsupportedOperationException("unknown version: " + version);
    mWhere = in.nextInt();
    mLabel = SUtils.fromToken(in.next());
    mLink = SUtils.fromToken(in.next());
}
}
