/*
 * Adds value to the green channel's linear level (0..100000) and converts the result back to sRGB.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

/**
 * Shifts the green channel (linear) by value.
 */
public class GreenOffsetColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	private int value;

	public GreenOffsetColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		// The sum is not checked here. crgbToRgb clamps it, so green 255 plus any positive value
		// stays 255.
		return Color.argb(Color.alpha(color), Color.red(color), (int) crgbToRgb(rgbToCrgb(Color.green(color)) + value), Color.blue(color));
	}

	@Override
	public GreenOffsetColorFilter clone() throws CloneNotSupportedException {
		return new GreenOffsetColorFilter(value);
	}
}
