package com.lanrobex.office.powerpoint.model.chartspace;

/**
 * Flags for a chart data table: whether to show horizontal borders, vertical borders and keys.
 */
public interface IDataTable {
	boolean isShowHorizontalBorder();
	
	boolean isShowVerticalBorder();
	
	boolean isShowKeys();
}
