package com.lanrobex.office.wio.docmodel.color;

/**
 * A colour as red, green and blue, 0 to 255 each.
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

	@Override
	public String toString() {
		return "RGB(" + red + "," + green + "," + blue + ")";
	}
}
