package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.office.undoredo.CombinedUndoCommand;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.properties.CellProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementPropertiesType;
import com.lanrobex.office.wio.docmodel.properties.TableProperties;
import com.lanrobex.office.wio.docmodel.properties.TableRowProperties;

/**
 * Inserts an empty table of rows x cols cells at a position: one cell mark per cell, the table
 * begin at the position and the cell, row and table ends after their marks.
 */
public class InsertTableUndoCommand extends CombinedUndoCommand {

	private static final long serialVersionUID = 1L;
	TextDocument _textDoc;
	int _position;
	int _rows;
	int _cols;

	public InsertTableUndoCommand(TextDocument textDoc, int position, int rows, int cols) {
		_textDoc = textDoc;
		_position = position;
		_rows = rows;
		_cols = cols;
	}

	public void apply() {
		int cells = _rows * _cols;
		StringBuilder marks = new StringBuilder(cells);
		for (int i = 0; i < cells; i++) {
			marks.append('\n');
		}
		InsertTextUndoCommand text = new InsertTextUndoCommand();
		text.apply(_position, marks, false, _textDoc);
		addCommand(text);
		StartTableUndoCommand start = new StartTableUndoCommand(_textDoc, _position);
		start.redo();
		addCommand(start);
		for (int i = 0; i < cells; i++) {
			// the tables tree is addressed one past the text offset
			int pos = _position + i + 1;
			addEnd(pos, new CellProperties(), ElementPropertiesType.cellProperties);
			if ((i + 1) % _cols == 0)
				addEnd(pos, new TableRowProperties(), ElementPropertiesType.tableRowProperties);
		}
		addEnd(_position + cells, new TableProperties(), ElementPropertiesType.tableProperties);
		_textDoc.notifyStyleChanged(_position, cells);
	}

	private void addEnd(int pos, com.lanrobex.office.wio.docmodel.properties.ElementProperties props,
			ElementPropertiesType type) {
		EndTableElementUndoCommand cmd = new EndTableElementUndoCommand(_textDoc, pos, props, type);
		cmd.redo();
		addCommand(cmd);
	}
}
