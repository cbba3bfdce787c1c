package com.lanrobex.office.powerpoint.ink;

/**
 * A point of a trace, in the ink's coordinates.
 */
public class InkPoint {

	private int x;
	private int y;

	public InkPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
