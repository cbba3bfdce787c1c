/*
 * Scales the blue channel in linear light: rgbToCrgb converts it to 0..100000, it is multiplied by
 * value/100000, and crgbToRgb converts it back.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

/**
 * Scales the blue channel (linear): 100000 keeps it.
 */
public class BlueModulationColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	private int value;

	public BlueModulationColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		// Example: value 50000 on blue 255 halves linear 100000 to 50000, which encodes to 188,
		// not 128.
		return Color.argb(Color.alpha(color), Color.red(color), Color.green(color), (int) crgbToRgb(rgbToCrgb(Color.blue(color)) * value / 100000));
	}

	@Override
	public BlueModulationColorFilter clone() throws CloneNotSupportedException {
		return new BlueModulationColorFilter(value);
	}
}
