/*
 * Darkens a color by scaling each channel's linear-light value by amount/100000 before
 * gamma-encoding; e.g. 50000 halves linear light. The result is opaque because Color.rgb drops
 * alpha.
 */
package com.lanrobex.office.color;

import android.graphics.Color;

/**
 * Darken a color by a percentage.
 * 
 */
public final class ShadeFilter extends ColorTransform {
	private int amount;

	public ShadeFilter(int surface) {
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

		// Amounts outside 0..100000 skip the scaling, so the color only round-trips through gamma.
		if (amount >= 0 && amount <= 100000.0) {
			double A = (double)amount / 100000.0;
			rp = (int) (rp * A);
			gp = (int) (gp * A);
			bp = (int) (bp * A);
		}
		return Color.rgb(gammaEncode(rp), gammaEncode(gp), gammaEncode(bp));
	}
}
