/*
 * Undoable creation of a list definition: redo appends the properties to the word document's list
 * definitions and undo removes the last entry, so undo relies on that definition still being last.
 */
package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.office.undoredo.UndoCommand;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;

public class CreateListUndoCommand extends UndoCommand {
	private static final long serialVersionUID = 6839803791282668557L;

	private TextDocument _txtDoc = null;
	private ElementProperties _listProps = null;

	public CreateListUndoCommand(TextDocument doc, ElementProperties listProps) {
		// With a null argument both fields stay null.
		if (doc == null || listProps == null)
			return;

		_txtDoc = doc;
		_listProps = listProps;
	}

	@Override
	public void clear() {
		_txtDoc = null;
		_listProps = null;
	}

	@Override
	public void redo() {
		_txtDoc.getWordDocument().getListDefinitions().add(_listProps);
	}

	@Override
	public void undo() {
		WordDocument wDoc = _txtDoc.getWordDocument();
		int count = wDoc.getListDefinitions().size();
		wDoc.getListDefinitions().remove(count - 1);
	}
}
