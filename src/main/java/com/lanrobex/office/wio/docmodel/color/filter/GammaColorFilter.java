/*
 * Applies a power curve with exponent 1/2.2 to each colour channel, or 2.2 when inverse is set,
 * and keeps alpha.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

/**
 * Gamma shift of the colour: encodes it (brighter), or decodes it when inverse (darker).
 */
public class GammaColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	private boolean inverse;

	public GammaColorFilter() {
		this(false);
	}

	public GammaColorFilter(boolean inverse) {
		this.inverse = inverse;
	}

	@Override
	public int filter(int color) {
		return Color.argb(Color.alpha(color), gamma(Color.red(color)), gamma(Color.green(color)), gamma(Color.blue(color)));
	}

	private int gamma(int c) {
		double v = c / 255.0;
		// Example: channel 128 is 0.502 on the unit scale. 0.502^(1/2.2) ≈ 0.731 gives 186, while
		// 0.502^2.2 ≈ 0.220 gives 56.
		v = inverse ? Math.pow(v, 2.2) : Math.pow(v, 1 / 2.2);
		return clamp((int) Math.round(v * 255), 255);
	}

	@Override
	public GammaColorFilter clone() throws CloneNotSupportedException {
		return new GammaColorFilter(inverse);
	}
}
