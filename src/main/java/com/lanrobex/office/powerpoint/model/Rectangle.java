package com.lanrobex.office.powerpoint.model;

/**
 * Integer rectangle given by its edges, as the geometries build their text boxes:
 * new Rectangle(left, top, right, bottom). Width and height are right - left and bottom - top.
 */
public class Rectangle {
	private int left;
	private int top;
	private int right;
	private int bottom;

	public Rectangle(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public int getX() {
		return left;
	}

	public int getY() {
		return top;
	}

	public int getWidth() {
		return right - left;
	}

	public int getHeight() {
		return bottom - top;
	}

}
