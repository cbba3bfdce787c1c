package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.office.wio.docmodel.impl.TextDocument;

/**
 * Deletion of the text from _start, _length characters long, with what it took from each tree.
 */
public class DeleteTextUndoCommand extends TextDocumentUndoCommand {

	private static final long serialVersionUID = 1L;
	public int _start;
	public int _length;

	public DeleteTextUndoCommand(TextDocument textDocument, int start, int length) {
		super(textDocument);
		_start = start;
		_length = length;
	}

	@Override
	public void undo() {
		super.undo();
		textDocument.notifyTextInserted(_start, _length);
	}

	@Override
	public void redo() {
		super.redo();
		textDocument.notifyTextDeleted(_start, _length);
	}
}
