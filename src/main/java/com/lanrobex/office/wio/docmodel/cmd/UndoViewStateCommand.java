/*
 * Restores a saved view state of a text document on undo. redo does nothing, and clear drops both
 * public fields, which the creator must set beforehand.
 */
package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.office.undoredo.UndoCommand;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;

import java.io.Serializable;

public class UndoViewStateCommand extends UndoCommand {

	private static final long serialVersionUID = 7196804472362405458L;
	public TextDocument _textDocument;
	public Serializable _viewState;
	
	@Override
	public void clear() {
		_textDocument = null;
		_viewState = null;
	}

	@Override
	public void redo() {
		// nothing
	}

	@Override
	public void undo() {
		// _textDocument must be set, while a document with no view is simply skipped.
		if (_textDocument.view != null) {
			_textDocument.view.restoreState(_viewState);
		}
	}

}
