/*
 * On redo, restores the view state that was stored in its public fields; undo does nothing.
 */
package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.office.undoredo.UndoCommand;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;

import java.io.Serializable;

/**
 * Counterpart of UndoViewStateCommand: gives the view its state back on redo.
 */
public class RedoViewStateCommand extends UndoCommand {

	private static final long serialVersionUID = 1L;
	public TextDocument _textDocument;
	public Serializable _viewState;

	@Override
	public void clear() {
		_textDocument = null;
		_viewState = null;
	}

	@Override
	public void redo() {
		// Without a view, redo does nothing.
		if (_textDocument.view != null) {
			_textDocument.view.restoreState(_viewState);
		}
	}

	@Override
	public void undo() {
		// nothing
	}
}
