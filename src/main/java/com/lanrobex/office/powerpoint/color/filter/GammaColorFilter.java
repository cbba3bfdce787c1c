package com.lanrobex.office.powerpoint.color.filter;

import android.graphics.Color;

/**
 * Gamma 2.2 applied to the colour (inverse: removed).
 */
public class GammaColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;
	private final boolean inverse;

	public GammaColorFilter() {
		this(false);
	}

	public GammaColorFilter(boolean inverse) {
		this.inverse = inverse;
	}

	@Override
	public int filter(int color) {
		int[] c = { Color.red(color), Color.green(color), Color.blue(color) };
		for (int i = 0; i < 3; i++) {
			// gamma encodes a linear channel; the inverse decodes it
			c[i] = inverse ? (int) Math.round(rgbToCrgb(c[i]) * 255 / 100000)
					: crgbToRgb(c[i] * 100000.0 / 255);
		}
		return Color.argb(Color.alpha(color), c[0], c[1], c[2]);
	}
}
