/*
 * Scales the gamma-decoded red by scale/100000, clamps it to 0..100000 and re-encodes it; a scale
 * of 150000 turns 40000 into 60000. Other channels are unchanged.
 */
package com.lanrobex.office.color;

import android.graphics.Color;

public final class RedScale extends ColorTransform {

	private double scale;

	public RedScale(int scale) {
		this.scale = scale;
	}

	@Override
	public int transform(int old) {
		double c = gammaDecode(Color.red(old));
		c = c * scale / 100000;
		if (c < 0) {
			c = 0;
		} else if (c > 100000) {
			c = 100000;
		}

		int gamma = gammaEncode(c);
		return Color.argb(Color.alpha(old), gamma, Color.green(old), Color.blue(old));
	}
}
