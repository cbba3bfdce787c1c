/*
 * Sets blue to a fixed linear level, which crgbToRgb converts back to a 0..255 sRGB value. The
 * incoming blue is ignored.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

/**
 * Sets the blue channel to value (linear, 100000 full).
 */
public class BlueColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	private int value;

	public BlueColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		// crgbToRgb clamps first, so 100000 or more gives 255 and 0 or less gives 0.
		return Color.argb(Color.alpha(color), Color.red(color), Color.green(color), (int) crgbToRgb(value));
	}

	@Override
	public BlueColorFilter clone() throws CloneNotSupportedException {
		return new BlueColorFilter(value);
	}
}
