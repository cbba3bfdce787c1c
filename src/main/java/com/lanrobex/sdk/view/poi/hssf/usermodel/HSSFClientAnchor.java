/*
 * Adds the first and last cell and an anchor type to the offsets of HSSFAnchor. Columns are shorts
 * and rows are ints. All are plain fields, so an anchor copied from POI does not follow later
 * changes to POI's anchor.
 */
package com.lanrobex.sdk.view.poi.hssf.usermodel;

/**
 * An anchor on sheet cells: dx in 1/1024 of the column width, dy in 1/256 of the row height.
 */
public class HSSFClientAnchor extends HSSFAnchor {
	private short col1, col2;
	private int row1, row2;
	private int anchorType;

	public HSSFClientAnchor() {
	}

	public HSSFClientAnchor(int dx1, int dy1, int dx2, int dy2, short col1, int row1, short col2, int row2) {
		super(dx1, dy1, dx2, dy2);
		this.col1 = col1;
		this.row1 = row1;
		this.col2 = col2;
		this.row2 = row2;
	}

	/**
	 * Copies POI's eight coordinates and its anchor type. The public constructors leave anchorType
	 * at 0.
	 */
	HSSFClientAnchor(org.apache.poi.hssf.usermodel.HSSFClientAnchor a) {
		this(a.getDx1(), a.getDy1(), a.getDx2(), a.getDy2(), a.getCol1(), a.getRow1(), a.getCol2(), a.getRow2());
		anchorType = a.getAnchorType();
	}

	public short getCol1() {
		return col1;
	}

	public void setCol1(short col1) {
		this.col1 = col1;
	}

	public short getCol2() {
		return col2;
	}

	public void setCol2(short col2) {
		this.col2 = col2;
	}

	public int getRow1() {
		return row1;
	}

	public void setRow1(int row1) {
		this.row1 = row1;
	}

	public int getRow2() {
		return row2;
	}

	public void setRow2(int row2) {
		this.row2 = row2;
	}

	public int getAnchorType() {
		return anchorType;
	}

	public void setAnchorType(int anchorType) {
		this.anchorType = anchorType;
	}
}
