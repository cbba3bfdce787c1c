/*
 * Mutable holder for the red, green and blue ints that pass to and from HslConverter in the hue
 * and luminance transforms. It does no range checks.
 */
package com.lanrobex.office.color;

public final class RgbColor {
	public int red;
	public int green;
	public int blue;

	public RgbColor(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RGB [");
		builder.append("red=");
		builder.append(red);
		builder.append(", green=");
		builder.append(green);
		builder.append(", blue=");
		builder.append(blue);
		builder.append("]");
		return builder.toString();
	}
}
