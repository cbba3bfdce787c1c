/*
 * Adds a fixed offset, clamped to ±100000 when constructed, to the linear-light blue value on the
 * 0..100000 scale. It then clamps the sum and gamma-encodes it back, keeping alpha, red and green.
 */
package com.lanrobex.office.color;

import android.graphics.Color;

/**
 * modify the color blue by an absolute value
 */
public final class BlueOffsetFilter extends ColorTransform {
	private double offset;

	public BlueOffsetFilter(int b_off) {
		this.offset = b_off;
		if (offset < -100000) {
			this.offset = -100000;
		} else if (b_off > 100000) {
			this.offset = 100000;
		}
	}

	@Override
	public int transform(int color) {
		double B = gammaDecode(Color.blue(color)) + offset;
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
