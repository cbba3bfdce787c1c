package com.lanrobex.office.powerpoint.color;

/**
 * A colour as red, green and blue on 0..255, as ColorUtils reads and makes them.
 */
public class RGB {
	public int red;
	public int green;
	public int blue;

	public RGB(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
}
