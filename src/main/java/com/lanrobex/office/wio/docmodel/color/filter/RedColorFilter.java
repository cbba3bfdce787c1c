/*
 * Sets red to a fixed linear level, which crgbToRgb converts to a 0..255 sRGB value. The incoming
 * red is ignored.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

/**
 * Sets the red channel to value (linear, 100000 full).
 */
public class RedColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	private int value;

	public RedColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		// Example: 50000 encodes to 188, and values outside 0..100000 clamp to 0 or 255.
		return Color.argb(Color.alpha(color), (int) crgbToRgb(value), Color.green(color), Color.blue(color));
	}

	@Override
	public RedColorFilter clone() throws CloneNotSupportedException {
		return new RedColorFilter(value);
	}
}
