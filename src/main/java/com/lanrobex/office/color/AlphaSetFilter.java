package com.lanrobex.office.color;

import android.graphics.Color;

/**
 * Sets the color's alpha component to a fixed percentage.
 */
public final class AlphaSetFilter extends ColorTransform {
	private double alpha;

	public AlphaSetFilter(int a_val) {
		this.alpha = a_val;
		// Clamped once to 0..100000, so every color gets the same alpha, e.g. 100000 gives 255.
		if (alpha < 0) {
			this.alpha = 0;
		} else if (a_val > 100000) {
			this.alpha = 100000;
		}
	}

	@Override
	public int transform(int color) {
		int A = gammaEncode(this.alpha);
		return Color.argb(A, Color.red(color),
				Color.green(color), Color.blue(color));
	}
}
