/*
 * Undoable insertion of a section properties holder at _position in the document's section tree:
 * redo sets it there, undo removes it, and each reports a style change over the range around that
 * position. Callers fill the public fields before use.
 */
package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.office.undoredo.UndoCommand;
import com.lanrobex.office.wio.docmodel.impl.PropertiesHolder;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;

public class AddSectionUndoCommand extends UndoCommand{

	private static final long serialVersionUID = 1803267873565952904L;
	
	public PropertiesHolder _properties;
	public int _position;
	public TextDocument _textDocument;
	
	
	@Override
	public void clear() {
		_textDocument = null;
		_properties = null;		
	}
	
	@Override
	public void redo() {
		
		int selStart = 1 + _textDocument.sections.getPreviousElementPosition(_position);
		int selEnd = 1 + _textDocument.sections.getExactPositionOfElement(_position);
				
		_textDocument.sections.setElementAtPosition(_properties, _position);
		_textDocument.notifyStyleChanged(selStart, selEnd - selStart); 
		
	}

	@Override
	public void undo() {
		_textDocument.sections.removeElements(_position, _position + 1);
		
		// Measured after removal, so the range spans whichever element now covers _position.
		int selStart = 1 + _textDocument.sections.getPreviousElementPosition(_position);
		int selEnd = 1 + _textDocument.sections.getExactPositionOfElement(_position);
		_textDocument.notifyStyleChanged(selStart, selEnd - selStart); 
	}

}
