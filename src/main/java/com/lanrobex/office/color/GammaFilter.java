/*
 * Applies the 2.2 gamma curve to red, green and blue while keeping alpha. By default it encodes
 * (power 1/2.2, brighter); with inverse set it decodes (power 2.2, darker).
 */
package com.lanrobex.office.color;

import android.graphics.Color;

/**
 * Gamma shift the color's RGB components.
 * 
 * 
 * <p>Parameters: none.</p>
 */
public final class GammaFilter extends ColorTransform {
	private boolean inverse;

	public GammaFilter() {
		this(false);
	}

	public GammaFilter(boolean inverse) {
		this.inverse = inverse;
	}

	@Override
	public int transform(int color) {
		int A = Color.alpha(color);

		int R = Color.red(color);
		int G = Color.green(color);
		int B = Color.blue(color);

		int Rp, Gp, Bp;
		// E.g. channel 128 becomes 56 when decoding and 186 when encoding.
		if (inverse) {
			Rp = toByteScale(gammaDecode(R));
			Gp = toByteScale(gammaDecode(G));
			Bp = toByteScale(gammaDecode(B));
		} else {
			Rp = gammaEncode(toLinearPercent(R));
			Gp = gammaEncode(toLinearPercent(G));
			Bp = gammaEncode(toLinearPercent(B));
		}
		return Color.argb(A, Rp, Gp, Bp);
	}
}
