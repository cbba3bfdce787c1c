/*
 * Scales blue in linear light: it decodes to 0..100000, multiplies by factor/100000, clamps and
 * re-encodes. E.g. factor 50000 halves linear blue.
 */
package com.lanrobex.office.color;

import android.graphics.Color;

/**
 * modify the color blue by a fixed percentage
 */
public final class BlueModFilter extends ColorTransform {
	private double factor;

	public BlueModFilter(int b_mod) {
		this.factor = b_mod;
	}

	@Override
	public int transform(int color) {
		double B = gammaDecode(Color.blue(color)) * factor / 100000;
		if (B < 0) {
			B = 0;
		} else if (B > 100000) {
			B = 100000;
		}
		int b = gammaEncode(B);
		return Color.argb(Color.alpha(color), Color.red(color),
				Color.green(color), b);
	}
}
