package com.lanrobex.office.drawing.util;

/**
 * An integer rectangle: its top left corner and its size.
 */
public class Rectangle {

	public int x;
	public int y;
	public int width;
	public int height;

	public Rectangle() {
	}

	public Rectangle(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Whether the point lies inside: the left and top edges are in, the right and bottom ones out.
	 */
	public boolean contains(int px, int py) {
		return width >= 0 && height >= 0 && px >= x && py >= y && px < x + width && py < y + height;
	}
}
