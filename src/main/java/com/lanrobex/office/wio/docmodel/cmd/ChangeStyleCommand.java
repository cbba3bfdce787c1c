/*
 * Undo step that changes no data and only reports a style change over a fixed range; redo and undo
 * send the same notification. The constructor is protected, so instances come from this package or
 * from subclasses.
 */
package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.office.undoredo.UndoCommand;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;

public class ChangeStyleCommand extends UndoCommand {
	private static final long serialVersionUID = 2516032940722442788L;

	private TextDocument _doc;
	private int _position;
	private int _length;

	protected ChangeStyleCommand(TextDocument doc, int pos, int len) {
		_doc = doc;
		_position = pos;
		_length = len;
	}

	@Override
	public void clear() {
		_doc = null;
	}

	@Override
	public void redo() {
		_doc.notifyStyleChanged(_position, _length);
	}

	@Override
	public void undo() {
		redo();
	}
}
