package com.lanrobex.sdk.view.poi.hssf.util;

/**
 * A cell range of a chart reference, with the sheet it points to.
 */
public class CellRangeAddress extends org.apache.poi.ss.util.CellRangeAddress {
	private int sheet = -1;

	public CellRangeAddress(int firstRow, int lastRow, int firstCol, int lastCol) {
		super(firstRow, lastRow, firstCol, lastCol);
	}

	public int get_sheet() {
		return sheet;
	}

	public void set_sheet(int sheet) {
		this.sheet = sheet;
	}
}
