/*
 * Holds the offsets of a shape's top-left and bottom-right corners within its first and last cells
 * as plain mutable fields with no range check. Subclasses add which cells those are and the units.
 */
package com.lanrobex.sdk.view.poi.hssf.usermodel;

/**
 * Where a shape lies: offsets within its first and last cells.
 */
public abstract class HSSFAnchor {
	/**
	 * dx1/dy1 place the corner inside the first cell and dx2/dy2 the corner inside the last.
	 */
	protected int dx1, dy1, dx2, dy2;

	public HSSFAnchor() {
	}

	public HSSFAnchor(int dx1, int dy1, int dx2, int dy2) {
		this.dx1 = dx1;
		this.dy1 = dy1;
		this.dx2 = dx2;
		this.dy2 = dy2;
	}

	public int getDx1() {
		return dx1;
	}

	public void setDx1(int dx1) {
		this.dx1 = dx1;
	}

	public int getDy1() {
		return dy1;
	}

	public void setDy1(int dy1) {
		this.dy1 = dy1;
	}

	public int getDx2() {
		return dx2;
	}

	public void setDx2(int dx2) {
		this.dx2 = dx2;
	}

	public int getDy2() {
		return dy2;
	}

	public void setDy2(int dy2) {
		this.dy2 = dy2;
	}
}
