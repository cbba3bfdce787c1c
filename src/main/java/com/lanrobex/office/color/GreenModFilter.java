/*
 * Scales green in linear light: it decodes to 0..100000, multiplies by factor/100000, clamps and
 * re-encodes. E.g. factor 200000 doubles it.
 */
package com.lanrobex.office.color;

import android.graphics.Color;

/**
 * modify the color green
 */
public final class GreenModFilter extends ColorTransform {
	private double factor;

	public GreenModFilter(int g_mod) {
		this.factor = g_mod;
	}

	@Override
	public int transform(int color) {
		double G = gammaDecode(Color.green(color)) * factor / 100000;
		if (G < 0) {
			G = 0;
		} else if (G > 100000) {
			G = 100000;
		}
		int g = gammaEncode(G);
		return Color.argb(Color.alpha(color), Color.red(color), g, Color
				.blue(color));
	}
}
