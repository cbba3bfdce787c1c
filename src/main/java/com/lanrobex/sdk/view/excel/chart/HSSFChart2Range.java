/*
 * Keeps a cell range as plain sheet, row and column ints, each -1 until setCellRange copies them
 * from a CellRangeAddress, and builds a new CellRangeAddress from them.
 */
package com.lanrobex.sdk.view.excel.chart;

import com.lanrobex.sdk.view.poi.hssf.util.CellRangeAddress;

class HSSFChart2Range
{
	public int 		m_bottomCell = -1;

	public int 		m_leftCell = -1;
	
	public int 		m_rightCell = -1;
	
	public int 		m_sheet = -1;
	public int 		m_topCell = -1;
	
	public void setCellRange(CellRangeAddress cellRange)
	{
		if(cellRange != null)
		{
			m_sheet = cellRange.get_sheet();
			m_topCell = cellRange.getFirstRow();
			m_leftCell = cellRange.getFirstColumn();
			m_rightCell = cellRange.getLastColumn();				
			m_bottomCell = cellRange.getLastRow();		    					
		}				
	}
	
	/**
	 * True only when all four bounds are non-negative; the sheet is not checked.
	 */
	public boolean isValidate()
	{
		if(m_topCell >= 0 && m_leftCell >= 0 && m_rightCell >= 0 && m_bottomCell >= 0)
			return true;
		else
			return false;
	}
	
	public CellRangeAddress cellRangeAddress()
	{
		CellRangeAddress range = new CellRangeAddress(m_topCell,m_bottomCell,m_leftCell,m_rightCell); 
		range.set_sheet(m_sheet);
		return range;
	}
}
