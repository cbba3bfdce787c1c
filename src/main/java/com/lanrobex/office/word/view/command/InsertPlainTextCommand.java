/*
 * Inserts text at a position and turns each newline into a paragraph break that copies the
 * paragraph properties at that point. If formats were given, it applies one set of character
 * formats to the whole inserted text. All edits run in one undo group. Undo deletes the same span,
 * using the length stored in the reflow parameters, so undo is only allowed after execute has run.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementPropertiesType;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.util.SUtils;
import com.lanrobex.office.word.view.FontFormatSet;

import java.util.Scanner;

public class InsertPlainTextCommand extends EditCommand {

private static final int VERSION = 1;

private int mWhere;
private String mText;
private FontFormatSet mFormats;

/**
 * Set by execute; undo throws until then, because the reflow parameters it reads are set only by
 * execute.
 */
private boolean mExecuted = false;

InsertPlainTextCommand() {
}

InsertPlainTextCommand(int where, String text, FontFormatSet formats) {
    mWhere = where;
    mText = text;
    mFormats = formats;
}

@Override
public boolean validate(WordDoc wordDoc, WordLayout wordLayout) {
    if (!wordDoc.contains(mWhere)) {
        return false;
    }
    mText = SUtils.clean(mText);
    if (mText.length() > 0) {
        return true;
    }
    return false;
}

@Override
public void execute(WordDoc wordDoc) {
    int where = mWhere;
    final TextDocument mainTextDocument = wordDoc.mainTextDocument();
    char[] chs = mText.toCharArray();
    wordDoc.wordDocument().beginUndoCommand();
    // start..end is the current run of non-newline characters. Because inserts go left to right,
    // index i in the text is also offset where + i in the document. For "ab\ncd" at 5: "ab" goes
    // in at 5, a break at 7, then "cd" at 8.
    for (int i = 0, start = 0, end = 0, len = chs.length; i < len; i++) {
        char c = chs[i];
        if (c == '\n') {
            if (start < end) {
                insertChars(where + start, new String(chs, start,
                        end - start), mainTextDocument);
            }
            insertParaBreak(where + i, mainTextDocument);
            start = end = i + 1;
        } else {
            end = end + 1;
        }
        // Flushes the final run; a text that ends in a newline leaves start equal to end, so
        // nothing extra is inserted.
        if (i == len - 1) { // last
            if (start < end) {
                insertChars(where + start, new String(chs, start,
                        end - start), mainTextDocument);
            }
        }
    }
    if (mFormats != null) {
        SpanProperties spanProps = mFormats.getSpanProps();
        // Covers the full text length, paragraph breaks included.
        mainTextDocument.setCharacterProperties(mWhere, mText.length(),
                spanProps);
    }
    wordDoc.wordDocument().endUndoCommand();
    this.setReflowParams(new ReflowParams(mWhere, 0, mText.length()));
    mExecuted = true;
}

private void insertChars(int where, String text, TextDocument mainTextDocument) {
    mainTextDocument.insert(where, text);
}

private void insertParaBreak(int where, TextDocument mainTextDocument) {
    mainTextDocument.insert(where, "\n");
    // The clone gives the new paragraph its own copy of the properties rather than sharing the
    // object read from the document.
    ElementProperties paraProps = mainTextDocument.getPropertiesAt(
            where, ElementPropertiesType.paragraphProperties)
            .clone();
    mainTextDocument.addParagraphBreak(where, paraProps);
}

@Override
public void undo(WordDoc wordDoc) {
    if (!mExecuted) {
        throw new IllegalStateException("not executed yet");
    }
    final ReflowParams reflowParams = this.reflowParams();
    final TextDocument mainTextDocument = wordDoc.mainTextDocument();
    final int where = reflowParams.where;
    // after equals the text length that execute set, so the whole inserted text is removed.
    final int len = reflowParams.after;
    wordDoc.wordDocument().beginUndoCommand();
    mainTextDocument.delete(where, len);
    wordDoc.wordDocument().endUndoCommand();
    this.setReflowParams(new ReflowParams(where, len, 0));
}

@Override
public boolean needsReselect() {
    return true;
}

@Override
protected String saveState() {
    return String.format("%d %d %s", Integer.valueOf(VERSION), Integer.valueOf(mWhere), SUtils.asToken(mText));
}

@Override
protected void restoreState(final String state) {
    final Scanner in = new Scanner(state);
    int version = in.nextInt();
    if (version != VERSION)
        throw new UnsupportedOperationException("unknown version: " + version);
    mWhere = in.nextInt();
    mText = SUtils.fromToken(in.next());
}
}
