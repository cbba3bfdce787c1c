/*
 * Moves each colour channel toward 100000 in rgbToCrgb space, keeping value/100000 of its distance
 * from that end, then converts back with crgbToRgb; alpha is kept.
 */
package com.lanrobex.office.powerpoint.color.filter;

import android.graphics.Color;

/**
 * Lightens toward white: each linear channel keeps value/100000 of its distance to white.
 */
public class TintColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;
	private final int value;

	public TintColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		if (value < 0 || value > 100000) {
			return color;
		}
		int[] c = { Color.red(color), Color.green(color), Color.blue(color) };
		for (int i = 0; i < 3; i++) {
			// Value 0 turns every channel into 100000 before conversion back, and value 100000
			// returns the channel unchanged, since 100000 - (100000 - c) is c.
			c[i] = crgbToRgb(100000 - (100000 - rgbToCrgb(c[i])) * value / 100000);
		}
		return Color.argb(Color.alpha(color), c[0], c[1], c[2]);
	}
}
