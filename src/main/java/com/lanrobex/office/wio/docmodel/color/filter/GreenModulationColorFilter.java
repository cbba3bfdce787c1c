/*
 * Scales the green channel in linear light: rgbToCrgb converts it, it is multiplied by
 * value/100000, and crgbToRgb converts it back to 0..255.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

/**
 * Scales the green channel (linear): 100000 keeps it.
 */
public class GreenModulationColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	private int value;

	public GreenModulationColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		// Example: value 200000 on green 128 doubles linear 21586 to 43172, which encodes to 176.
		return Color.argb(Color.alpha(color), Color.red(color), (int) crgbToRgb(rgbToCrgb(Color.green(color)) * value / 100000), Color.blue(color));
	}

	@Override
	public GreenModulationColorFilter clone() throws CloneNotSupportedException {
		return new GreenModulationColorFilter(value);
	}
}
