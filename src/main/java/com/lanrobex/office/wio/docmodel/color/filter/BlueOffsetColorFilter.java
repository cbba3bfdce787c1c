/*
 * Adds value to the blue channel's linear level (0..100000) and converts the result back to sRGB.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

/**
 * Shifts the blue channel (linear) by value.
 */
public class BlueOffsetColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	private int value;

	public BlueOffsetColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		// Example: blue 0 with value 100000 reaches linear 100000 and so gives 255. A negative sum
		// is clamped by crgbToRgb to 0.
		return Color.argb(Color.alpha(color), Color.red(color), Color.green(color), (int) crgbToRgb(rgbToCrgb(Color.blue(color)) + value));
	}

	@Override
	public BlueOffsetColorFilter clone() throws CloneNotSupportedException {
		return new BlueOffsetColorFilter(value);
	}
}
