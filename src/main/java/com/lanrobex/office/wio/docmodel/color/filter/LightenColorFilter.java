/*
 * Moves each colour channel toward white by the fraction value/100000 of its distance to 255, and
 * keeps alpha.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

/**
 * Lightens: value 100000 gives white.
 */
public class LightenColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	private int value;

	public LightenColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		double f = value / 100000.0;
		// Example: value 50000 takes red 100 to 100 + 155 × 0.5 = 177.5, which the cast truncates
		// to 177. Results clamp to 0..255.
		return Color.argb(Color.alpha(color), clamp((int) (Color.red(color) + (255 - Color.red(color)) * f), 255), clamp((int) (Color.green(color) + (255 - Color.green(color)) * f), 255), clamp((int) (Color.blue(color) + (255 - Color.blue(color)) * f), 255));
	}

	@Override
	public LightenColorFilter clone() throws CloneNotSupportedException {
		return new LightenColorFilter(value);
	}

	public int getValue() {
		return value;
	}
}
