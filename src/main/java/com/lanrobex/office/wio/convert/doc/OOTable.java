/*
 * Mutable holder for state while a table is read: cell properties collected in order, the current
 * row and table properties, and end positions for the table, the next row and the next cell.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.wio.docmodel.properties.ElementProperties;

import java.util.ArrayList;

public class OOTable {

	public ArrayList<ElementProperties> _cells = new ArrayList<ElementProperties>();

	public OOTable() {
		_nextRowEnd = 0;
		_tableEnd = 0;
		_nextCellEnd = 0;
		_rowProps = null;
		_tableProps = null;
	}

	public void appendCell(ElementProperties props) {
		_cells.add(props);
	}

	public void clearCells() {
		_cells.clear();
	}

	public ElementProperties _rowProps;
	public ElementProperties _tableProps;
	public int _tableEnd;
	public int _nextRowEnd;
	public int _nextCellEnd;
}
