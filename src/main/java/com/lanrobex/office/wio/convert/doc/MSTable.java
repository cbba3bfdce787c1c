/*
 * Mutable holder for one table: end positions for the table, the next cell and the next row, table
 * and row properties, and the cell properties appended in order.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.wio.docmodel.properties.ElementProperties;

import java.util.ArrayList;

public class MSTable
{
	public int _tableEnd;
	public int _nextCellEnd;
	public int _nextRowEnd;
	public ElementProperties _tableProps;
	public ElementProperties _rowProps;
	public ArrayList<ElementProperties> _cells;
	
	public MSTable()
	{
		_cells = new ArrayList<ElementProperties>();
	}
	
	public void appendCell(ElementProperties ep)
	{
		_cells.add( ep );
	}
	
	/**
	 * Empties the cell list but keeps the same list object; the positions and the table and row
	 * properties are left as they are.
	 */
	public void clearCells()
	{
		_cells.clear();
	}
}
