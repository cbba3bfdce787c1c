/*
 * Pastes a whole WordDocument into the main text at a position and keeps the model's own undo
 * record for undo and redo. The first execute runs the paste inside a begin/end undo bracket and
 * also stores a cleaned plain-text copy of the pasted text. Later executes replay that record
 * instead. recoveryExecute falls back to inserting the plain-text copy. Only the position, the
 * pasted length and that text are saved as state.
 */
package com.lanrobex.office.word.view.command;

import com.lanrobex.office.undoredo.CombinedUndoCommand;
import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.util.SUtils;

import java.util.Scanner;

class PasteCommand extends EditCommand {
    private int mWhere;
    private WordDocument mPasteDocument;
    /**
     * Length returned by paste, used as the added or removed count in reflow.
     */
    private int mAfter;
    private String mRecoveryReplacement;
    private CombinedUndoCommand mLegacyCommand;

    PasteCommand() {
    }

    PasteCommand(final WordDocument document, final int where) {
        mPasteDocument = document;
        mWhere = where;
    }

    @Override
    public boolean validate(WordDoc wordDoc, WordLayout wordLayout) {
        if (!wordDoc.contains(mWhere))
            return false;
        return true;
    }

    private static final int VERSION = 1;

    @Override
    public void execute(WordDoc wordDoc) {
        // A null record marks the first run. After an undo, the same record is redone and the
        // document version raised, mirroring the decrease in undo.
        if (mLegacyCommand == null) {
            // first time
            wordDoc.wordDocument().beginUndoCommand();
            mAfter = wordDoc.mainTextDocument().paste(
                    mPasteDocument, mWhere);
            mLegacyCommand = wordDoc.wordDocument().endUndoCommand();
            
			ITextDocument pasteMainTextDocument = mPasteDocument.getMainText();
			// The pasted document's full main text, from 0 to its length, is read and cleaned with
			// SUtils.clean.
			String text = mPasteDocument.getMainText().getText(0, pasteMainTextDocument.getTextLength()).toString();
            mRecoveryReplacement = SUtils.clean(text);
        } else {
            mLegacyCommand.redo();
            wordDoc.wordDocument().increaseDocVersion();
        }

        setReflowParams(new ReflowParams(mWhere, 0, mAfter));
    }

    @Override
    public void recoveryExecute(WordDoc doc) {
        // Replays the paste as a plain-text insert at the same position and takes the reflow range
        // from that proxy command.
        EditCommand proxy = new InsertPlainTextCommand(mWhere,
                mRecoveryReplacement, null);
        proxy.execute(doc);
        setReflowParams(proxy.reflowParams());
    }

    @Override
    public void undo(WordDoc wordDoc) {
        mLegacyCommand.undo();
        wordDoc.wordDocument().decreaseDocVersion();
        setReflowParams(new ReflowParams(mWhere, mAfter, 0));
    }

    @Override
    protected String saveState() {
        // The text is encoded with SUtils.asToken so that restoreState can read it back as the
        // single token returned by in.next().
        return String.format("%d %d %d %s", VERSION, mWhere, mAfter,
                SUtils.asToken(mRecoveryReplacement));
    }

    @Override
    protected void restoreState(final String state) {
        Scanner in = new Scanner(state);
        int version = in.nextInt();
        if (version != VERSION) {
            throw new UnsupportedOperationException("unknown version: "
                    + version);
        }
        mWhere = in.nextInt();
        mAfter = in.nextInt();
        mRecoveryReplacement = SUtils.fromToken(in.next());
    }
}
