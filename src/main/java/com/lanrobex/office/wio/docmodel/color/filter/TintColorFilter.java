/*
 * Lightens a color by moving red, green and blue toward 100000 on the rgbToCrgb scale; Color.rgb
 * makes the result opaque whatever the input alpha.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

public class TintColorFilter extends ColorFilter {

	private int value;

	public TintColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {

		double mnC1 = rgbToCrgb(Color.red(color));
        double mnC2 = rgbToCrgb(Color.green(color));
        double mnC3= rgbToCrgb(Color.blue(color));
        if (value >= 0 && value <= 100000) {
            double fFactor = value / (float) 100000;
            // Each channel keeps value/100000 of its distance from 100000: with value 25000, a
            // channel at 20000 becomes 100000 - 80000*0.25 = 80000. A value outside 0..100000
            // leaves the channels as converted.
            mnC1 = (int) (100000 - (100000 - mnC1) * fFactor);
            mnC2 = (int) (100000 - (100000 - mnC2) * fFactor);
            mnC3 = (int) (100000 - (100000 - mnC3) * fFactor);
        }
        int r = (int) crgbToRgb(mnC1);
        int g = (int) crgbToRgb(mnC2);
        int b = (int) crgbToRgb(mnC3);

        return Color.rgb(r, g, b);
	}

	@Override
	public TintColorFilter clone() throws CloneNotSupportedException {
		return new TintColorFilter(value);
	}

}
