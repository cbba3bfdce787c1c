/*
 * Inserts characters into the document text and shifts every position tree to match. apply must
 * run first, because it fills every field that undo and redo use. Undo first reverses the text
 * insert, then deletes the same ranges from the trees, and notifies. Redo reapplies the text and
 * shifts the trees again.
 */
package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.office.undoredo.UndoCommand;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;

/**
 * Inserts text and moves the holders of every tree past it. The text joins the span before it
 * when expandLeftSpan is set, else the span after it.
 */
public class InsertTextUndoCommand extends UndoCommand {

	private static final long serialVersionUID = 1L;
	public TextDocument _textDocument;
	public int _position;
	public int _length;
	public boolean _expandLeftSpan;
	/**
	 * Undo command returned by the text storage insert; it is undone and redone together with this
	 * command.
	 */
	public UndoCommand _textTreeUndoCommand;

	public void apply(int position, CharSequence sequence, boolean expandLeftSpan, TextDocument textDocument) {
		_textDocument = textDocument;
		_position = position;
		_length = sequence.length();
		_expandLeftSpan = expandLeftSpan;
		// Text goes in before the trees shift, so the tree listeners are notified only after the
		// new characters exist.
		_textTreeUndoCommand = textDocument.text.insertText(position, sequence, null);
		shiftTrees();
	}

	private void shiftTrees() {
		TextDocument doc = _textDocument;
		doc.paragraphs.shiftRight(_position, _length);
		doc.sections.shiftRight(_position, _length);
		// With expandLeftSpan the span shift starts one earlier: inserting 3 characters at 5
		// shifts spans from 4, so the span ending at 4 grows to take in the new text.
		doc.spans.shiftRight(_expandLeftSpan ? _position - 1 : _position, _length);
		// the tables tree is addressed one past the text offset
		doc.tables.shiftRight(_position + 1, _length);
		// Comments, bookmarks and fields are range collections, so they are told about the insert
		// rather than shifted.
		doc.comments.insertText(_position, _length);
		doc.bookmarks.insertText(_position, _length);
		doc.fields.insertText(_position, _length);
		doc.notifyTextInserted(_position, _length);
	}

	@Override
	public void undo() {
		TextDocument doc = _textDocument;
		_textTreeUndoCommand.undo();
		doc.paragraphs.deletePositions(_position, _position + _length);
		doc.sections.deletePositions(_position, _position + _length);
		int spanStart = _expandLeftSpan ? _position - 1 : _position;
		doc.spans.deletePositions(spanStart, spanStart + _length);
		// The same +1 offset as in shiftTrees; inserting 3 at 5 removes tables positions 6 to 9.
		doc.tables.deletePositions(_position + 1, _position + 1 + _length);
		doc.comments.deleteTextPrv(_position, _length);
		doc.bookmarks.deleteTextPrv(_position, _length);
		doc.fields.deleteTextPrv(_position, _length);
		doc.notifyTextDeleted(_position, _length);
	}

	@Override
	public void redo() {
		// Redo goes through shiftTrees, so it notifies the insert just as apply did.
		_textTreeUndoCommand.redo();
		shiftTrees();
	}

	@Override
	public void clear() {
		// Guarded because clear can come before apply has set the command.
		if (_textTreeUndoCommand != null) {
			_textTreeUndoCommand.clear();
			_textTreeUndoCommand = null;
		}
	}
}
