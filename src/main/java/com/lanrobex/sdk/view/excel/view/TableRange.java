/*
 * A rectangular block of row and column indices, bounds included; the fields are public and never
 * checked, so first may exceed last.
 */
package com.lanrobex.sdk.view.excel.view;

/**
 * A block of rows and columns, bounds included.
 */
public class TableRange {
	public int firstRow;
	public int lastRow;
	public int firstColumn;
	public int lastColumn;

	public TableRange() {
	}

	public TableRange(int firstRow, int lastRow, int firstColumn, int lastColumn) {
		this.firstRow = firstRow;
		this.lastRow = lastRow;
		this.firstColumn = firstColumn;
		this.lastColumn = lastColumn;
	}
}
