/*
 * Places a named bookmark over a character range and replaces any bookmark that already holds that
 * name. validate requires a non-empty name and a start that is not after the end. execute removes
 * the old bookmark and adds the new one inside a single undo group, and keeps the record of that
 * group for undo. No text changes, so the command asks for neither reflow nor reselection.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.undoredo.CombinedUndoCommand;
import com.lanrobex.office.wio.docmodel.impl.RangesTree;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.BookmarkProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.util.SUtils;

import java.util.Scanner;

class InsertBookmarkCommand extends EditCommand {

private static final int VERSION = 1;

private int mStart;
private int mEnd;
private String mName;
/**
 * Record returned by endUndoCommand in execute; undo replays it, so undo must follow execute.
 */
private CombinedUndoCommand mLegacyUndoCommand;

InsertBookmarkCommand() {
}

InsertBookmarkCommand(int start, int end, String name) {
    mStart = start;
    mEnd = end;
    mName = name;
}

@Override
public boolean validate(WordDoc wordDoc, WordLayout wordLayout) {
    if (mStart > mEnd) {
        return false;
    }
    if (SUtils.isEmpty(mName)) {
        return false;
    }
    return true;
}

@Override
public void execute(WordDoc wordDoc) {
    final WordDocument wordDocument = wordDoc.wordDocument();
    final TextDocument mainTextDocument = wordDoc.mainTextDocument();
    wordDocument.beginUndoCommand();
    final BookmarkProperties props = new BookmarkProperties();
    // 400: bookmark name property
    props.setProperty(BookmarkProperties.Name, new StringProperty(mName));
    // Removing inside the same undo group means undo brings the previous bookmark back as well as
    // dropping the new one.
    final RangesTree.Range range = mainTextDocument.getBookmark(mName);
    if (range != null) {
        mainTextDocument.removeBookmark(range);
    }
    // A zero length is allowed, giving a bookmark at a single position when start equals end.
    final int len = mEnd - mStart;
    mainTextDocument.addBookmark(mStart, len, props);
    mLegacyUndoCommand = wordDocument.endUndoCommand();
}

@Override
public void undo(WordDoc wordDoc) {
    mLegacyUndoCommand.undo();
    final WordDocument wordDocument = wordDoc.wordDocument();
    wordDocument.decreaseDocVersion();
}

@Override
public boolean needsReflow() {
    return false;
}

@Override
public boolean needsReselect() {
    return false;
}

@Override
protected String saveState() {
    return String.format("%d %d %d %s", Integer.valueOf(VERSION), Integer.valueOf(mStart), Integer.valueOf(mEnd),
            SUtils.asToken(mName));
}

@Override
protected void restoreState(final String state) {
    final Scanner in = new Scanner(state);
    int version = in.nextInt();
    if (version != VERSION)
        throw new UnsupportedOperationException("unknown version: " + version);
    mStart = in.nextInt();
    mEnd = in.nextInt();
    mName = SUtils.fromToken(in.next());
}
}
