/*
 * Inverts each colour channel in linear light, encodes it back to sRGB, and keeps alpha.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

/**
 * The inverse colour (in the linear form).
 */
public class InverseColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	@Override
	public int filter(int color) {
		// Example: 128 is about 21586 in linear form. Its inverse, 78414, encodes to 229, not 127.
		return Color.argb(Color.alpha(color), (int) crgbToRgb(100000 - rgbToCrgb(Color.red(color))), (int) crgbToRgb(100000 - rgbToCrgb(Color.green(color))), (int) crgbToRgb(100000 - rgbToCrgb(Color.blue(color))));
	}

	@Override
	public InverseColorFilter clone() throws CloneNotSupportedException {
		return new InverseColorFilter();
	}
}
