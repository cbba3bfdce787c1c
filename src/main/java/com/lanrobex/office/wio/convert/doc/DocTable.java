package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.wio.docmodel.properties.CellProperties;
import com.lanrobex.office.wio.docmodel.properties.TableProperties;
import com.lanrobex.office.wio.docmodel.properties.TableRowProperties;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

import java.util.ArrayList;

/**
 * Helper class to hold information about the currently parsed table.
 */
public class DocTable {

	/**
	 * _cells holds the cells parsed so far in the current row; _cellsNew holds the cells built by
	 * createCells and insertCells, and those are the ones cellProps and checkCellRange use.
	 */
	int _level;
	TableProperties _tableProps = new TableProperties();
	TableRowProperties _rowProps;
	ArrayList<CellProperties> _cells;
	ArrayList<CellProperties> _cellsNew;

	/**
	 * Constructor.
	 */
	public DocTable() {
		_rowProps = new TableRowProperties();
		_cells = new ArrayList<CellProperties>();
		_cellsNew = new ArrayList<CellProperties>();
		appendNewCell();
	}

	/**
	 * Appends a new cell to the current row.
	 */
	public void appendNewCell() {
		_cells.add(new CellProperties());
	}

	/**
	 * Returns the cell properties of the cell specified with index.
	 * 
	 * @return The cell properties.
	 */
	public CellProperties cellProps(int i) {
		return _cellsNew.get(i);
	}

	/**
	 * The range is valid when 0 <= begin <= end <= cell count, so end may equal the size.
	 */
	public boolean checkCellRange(int begin, int end) {
		return begin >= 0 && end <= _cellsNew.size() && begin <= end;
	}

	/**
	 * Allowed only while _cellsNew is empty, which means once per row until endRow; a second call
	 * throws AssertionError.
	 */
	public void createCells(short itc) {
		if (_cellsNew.size() == 0)
		{
			_cellsNew.clear();
			for (int i = 0; i < itc; i++)
				_cellsNew.add(new CellProperties());
		} else
			throw new AssertionError();
	}

	/**
	 * Removes the last inserted cell from the current row.
	 */
	public void deleteLastCell() {
		if (!_cells.isEmpty())
			_cells.remove(_cells.size() - 1);
		else
			throw new AssertionError();
	}

	/**
	 * Skips the rest of the current row (starts a new row).
	 */
	public void endRow() {
		// Leaves the row in the same state as a new table: fresh row properties and a single empty
		// cell.
		_cells.clear();
		_cellsNew.clear();
		_rowProps = new TableRowProperties();
		appendNewCell();
	}

	/**
	 * Returns the current CellProperties object which is being parsed
	 * 
	 * @return The cell properties.
	 */
	public CellProperties getCurrentCellProperties() {
		if (!_cells.isEmpty())
			return _cells.get(_cells.size() - 1);
		else
			throw new AssertionError();
	}

	/**
	 * Every cell is inserted at the same index itcFirst, so the cItc cells end up before whatever
	 * was at that index. An itcFirst past the list size throws IndexOutOfBoundsException.
	 */
	public void insertCells(short itcFirst, short cItc, int dxaCol) {
		for (int i = 0; i < cItc; i++) {
			CellProperties cellProps = new CellProperties();
			cellProps.setGridWidth(dxaCol);
			// cell width in twips
			cellProps.setProperty(503,
					new WidthProperty(2,dxaCol));
			_cellsNew.add(itcFirst, cellProps);
		}
	}

	/**
	 * Returns the current TableRowProperties object which is being parsed.
	 * 
	 * @return The row properties.
	 */
	public final TableRowProperties rowProps() {
		return _rowProps;
	}

	/**
	 * Returns the current TableProperties object.
	 * 
	 * @return The table properties.
	 */
	public final TableProperties tableProps() {
		return _tableProps;
	}

	/**
	 * Pairs entries by index only up to the shorter list; any extra cells in either list are left
	 * unchanged.
	 */
	public void updateCellsProperties() {
		int number = Math.min(_cells.size(), _cellsNew.size());
		for (int i = 0; i < number; i++) {
			CellProperties cellPropsNew = _cellsNew.get(i);
			CellProperties cellProps = _cells.get(i);
			cellPropsNew.copyPropertiesTo(cellProps);
			cellProps.setGridWidth(cellPropsNew.gridWidth());

		}
	}

	public int level() {
		return _level;
	}
}
