/*
 * Appends, inserts and deletes raw characters. Insert and delete take an UndoCommand and return an
 * undo command specific to the change, while appendText returns nothing.
 */
package com.lanrobex.office.wio.docmodel;

import com.lanrobex.office.undoredo.UndoCommand;
import com.lanrobex.office.wio.docmodel.cmd.TextTreeDeleteTextUndoCommand;
import com.lanrobex.office.wio.docmodel.cmd.TextTreeInsertTextUndoCommand;

/**
 * Interface to access underlying content buffer of a document.
 */
public interface ITextTree extends ITextObject {

	public void appendText(CharSequence chars);

	public TextTreeInsertTextUndoCommand insertText(int position,
			CharSequence chars, UndoCommand undoCommand);

	public TextTreeDeleteTextUndoCommand deleteText(int startPosition,
			int endPosition, UndoCommand undoCommand);

	public CharSequence getText(int pos, int endPos);

}
