/*
 * Replaces green with one linear value, clamped to 0..100000 when constructed and gamma-encoded on
 * each call; e.g. 50000 gives byte 186.
 */
package com.lanrobex.office.color;

import android.graphics.Color;

/**
 * transform color's green value
 */
public final class GreenSetFilter extends ColorTransform {
	private double green;

	public GreenSetFilter(int g_val) {
		this.green = g_val;
		if (green < 0) {
			this.green = 0;
		} else if (g_val > 100000) {
			this.green = 100000;
		}
	}

	@Override
	public int transform(int color) {
		int G = gammaEncode(this.green);
		return Color.argb(Color.alpha(color), Color.red(color), G, Color
				.blue(color));
	}
}
