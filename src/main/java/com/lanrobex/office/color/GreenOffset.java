/*
 * Shifts only green. The offset is clamped to ±100000 when constructed, then added to the
 * gamma-decoded green; the sum is clamped to 0..100000 and re-encoded. Alpha, red and blue are
 * kept.
 */
package com.lanrobex.office.color;

import android.graphics.Color;

public final class GreenOffset extends ColorTransform {

	private double offset;

	public GreenOffset(int offset) {
		this.offset = offset;
		if (this.offset < -100000) {
			this.offset = -100000;
		} else if (offset > 100000) {
			this.offset = 100000;
		}
	}

	@Override
	public int transform(int old) {
		double linear = gammaDecode(Color.green(old));
		linear = linear + offset;
		if (linear < 0) {
			linear = 0;
		} else if (linear > 100000) {
			linear = 100000;
		}
		int gamma = gammaEncode(linear);
		return Color.argb(Color.alpha(old), Color.red(old), gamma, Color.blue(old));
	}
}
