/*
 * Holds a fixed ARGB int that resolve returns for any paragraph properties; it equals another
 * RgbColor only when the ints match exactly, alpha included.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.model.ParagraphProperties;

class RgbColor extends ColorValue {
	private int rgb;

	public RgbColor(int rgb) {
		this.rgb = rgb;
	}

	@Override
	public final int resolve(ParagraphProperties paragraphProperties) {
		return this.rgb;
	}

	@Override
	public final boolean equalTo(Property property) {
		boolean eq = false;
		if (RgbColor.class.isInstance(property)) {
			eq = ((RgbColor)property).rgb == this.rgb;
		}
		return eq;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("0x");
		// toHexString drops leading zeros, so 0x0000ff prints as ff.
		sb.append(Integer.toHexString(rgb));
		sb.append(")");
		return sb.toString();
	}
}
