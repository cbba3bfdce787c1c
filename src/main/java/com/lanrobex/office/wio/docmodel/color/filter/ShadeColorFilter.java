/*
 * Darkens a color by scaling red, green and blue toward zero on the rgbToCrgb scale; Color.rgb
 * makes the result opaque whatever the input alpha.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

public class ShadeColorFilter extends ColorFilter {

	private int value;
	
	public ShadeColorFilter(int value) {
		this.value = value;
	}
	
	@Override
	public int filter(int color) {
		
		double crtRed = rgbToCrgb(Color.red(color));
		double crtGreen = rgbToCrgb(Color.green(color));
		double crtBlue = rgbToCrgb(Color.blue(color));

		// A value outside 0..100000 skips the scaling. For example, 25000 keeps a quarter of each
		// channel, and the int casts truncate it.
		if (value >= 0 && value <= 100000) {
            double fFactor = value / (double) 100000;
            crtRed = (int) (crtRed * fFactor);
            crtGreen = (int) (crtGreen * fFactor);
            crtBlue = (int) (crtBlue * fFactor);
        }

		int r = (int) crgbToRgb(crtRed);
        int g = (int) crgbToRgb(crtGreen);
        int b = (int) crgbToRgb(crtBlue);

        return Color.rgb(r, g, b);
	}
	
	@Override
	public ShadeColorFilter clone() throws CloneNotSupportedException {
		return new ShadeColorFilter(value);
	}
	
}
