/*
 * Replaces red with the gamma-encoded value, which the constructor clamps to 0..100000. The old
 * red is ignored; green, blue and alpha are kept.
 */
package com.lanrobex.office.color;

import android.graphics.Color;

public final class RedSet extends ColorTransform {

	private double value;

	public RedSet(int value) {
		this.value = value;
		if (this.value < 0) {
			this.value = 0;
		} else if (value > 100000) {
			this.value = 100000;
		}
	}

	@Override
	public int transform(int old) {
		int c = gammaEncode(value);
		return Color.argb(Color.alpha(old), c, Color.green(old), Color.blue(old));
	}
}
