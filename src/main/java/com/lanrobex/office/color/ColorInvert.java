/*
 * Inverts a color. Each channel is gamma-decoded, subtracted from 100000 and re-encoded; Color.rgb
 * makes the result fully opaque.
 */
package com.lanrobex.office.color;

import android.graphics.Color;

public final class ColorInvert extends ColorTransform {

	@Override
	public int transform(int old) {
		double red = gammaDecode(Color.red(old));
		double green = gammaDecode(Color.green(old));
		double blue = gammaDecode(Color.blue(old));
		red = 100000 - red;
		green = 100000 - green;
		blue = 100000 - blue;
		int r = gammaEncode(red);
		int g = gammaEncode(green);
		int b = gammaEncode(blue);
		return Color.rgb(r, g, b);
	}
}
