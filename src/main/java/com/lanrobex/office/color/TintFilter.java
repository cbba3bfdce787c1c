/*
 * Lightens a color by moving each channel's linear-light value toward 100000: the gap to white is
 * scaled by amount/100000, so 100000 keeps the color and 0 gives white. Alpha is dropped through
 * Color.rgb.
 */
package com.lanrobex.office.color;

import android.graphics.Color;

/**
 * Lighten a color by a percentage.
 * 
 */
public final class TintFilter extends ColorTransform {
	private int amount;

	public TintFilter(int surface) {
		this.amount = surface;
	}

	@Override
	public int transform(int color) {
		int R = Color.red(color);
		int G = Color.green(color);
		int B = Color.blue(color);

		double rp = gammaDecode(R);
		double gp = gammaDecode(G);
		double bp = gammaDecode(B);

		if (amount >= 0 && amount <= 100000.0) {
			double A = amount / 100000.0;
			// E.g. amount 50000 and linear value 20000 give 100000 - 80000*0.5 = 60000, truncated
			// to an int.
			rp = (int) (100000.0 - (100000.0 - rp) * A);
			gp = (int) (100000.0 - (100000.0 - gp) * A);
			bp = (int) (100000.0 - (100000.0 - bp) * A);
		}
		return Color.rgb(gammaEncode(rp), gammaEncode(gp), gammaEncode(bp));
	}

}
