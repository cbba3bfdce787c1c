package com.lanrobex.sdk.view.excel.xlsx.reader;

/**
 * A comment of a comments part: its cell (1-based row and column) and text.
 */
public class CellComment {
	public int row;
	public int col;
	public String text;

	public void setRow(int row) {
		this.row = row;
	}

	public void setCol(int col) {
		this.col = col;
	}

	public void setText(String text) {
		this.text = text;
	}
}
