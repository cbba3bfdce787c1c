package com.lanrobex.office.color;

import android.graphics.Color;

/**
 * Convert the color to grayscale
 */
public final class GrayscaleFilter extends ColorTransform {

	@Override
	public int transform(int color) {
		// used approximation for gray scale calculation. 
		int gray = (Color.red(color)*22 + Color.green(color)*72 + Color.blue(color)*6)/100;
		// The weights sum to 100, so white stays 255; the result is fully opaque.
		return Color.rgb(gray, gray, gray);
	}
}
