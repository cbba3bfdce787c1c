/*
 * Replaces the alpha of a colour with a fixed level given on a 0 to 100000 scale, while red, green
 * and blue pass through unchanged.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

/**
 * Sets the alpha: value 100000 is opaque.
 */
public class AlphaColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	private int value;

	public AlphaColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		// Example: 50000 becomes round(127.5) = 128, and values past either end clamp to 0 or 255.
		return Color.argb(clamp((int) Math.round(value * 255.0 / 100000), 255), Color.red(color), Color.green(color), Color.blue(color));
	}

	@Override
	public AlphaColorFilter clone() throws CloneNotSupportedException {
		return new AlphaColorFilter(value);
	}

	public int getAlphaColorFilter() {
		return value;
	}
}
