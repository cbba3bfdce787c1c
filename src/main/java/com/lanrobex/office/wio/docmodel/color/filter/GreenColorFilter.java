/*
 * Sets green to a fixed linear level, which crgbToRgb converts back to a 0..255 sRGB value. The
 * incoming green is ignored.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

/**
 * Sets the green channel to value (linear, 100000 full).
 */
public class GreenColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	private int value;

	public GreenColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		// Because crgbToRgb clamps, a value of 0 or less gives 0 and a value of 100000 or more
		// gives 255.
		return Color.argb(Color.alpha(color), Color.red(color), (int) crgbToRgb(value), Color.blue(color));
	}

	@Override
	public GreenColorFilter clone() throws CloneNotSupportedException {
		return new GreenColorFilter(value);
	}
}
