/*
 * Adds a shift to the existing alpha, scaled from the 0..100000 range to 0..255, and keeps the
 * colour channels.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

/**
 * Shifts the alpha by value (100000 is the whole range).
 */
public class AlphaOffColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	private int value;

	public AlphaOffColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		// Example: alpha 100 with value -20000 adds round(-51.0) = -51, giving 49. Results clamp
		// to 0..255.
		return Color.argb(clamp(Color.alpha(color) + (int) Math.round(value * 255.0 / 100000), 255), Color.red(color), Color.green(color), Color.blue(color));
	}

	@Override
	public AlphaOffColorFilter clone() throws CloneNotSupportedException {
		return new AlphaOffColorFilter(value);
	}
}
