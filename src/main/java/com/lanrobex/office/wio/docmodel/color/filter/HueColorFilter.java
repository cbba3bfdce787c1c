/*
 * Replaces the hue with a fixed angle given in 60000ths of a degree. The colour goes through an
 * HSL round trip with ColorUtils, and alpha is kept.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

import com.lanrobex.office.wio.docmodel.color.ColorUtils;
import com.lanrobex.office.wio.docmodel.color.HSL;
import com.lanrobex.office.wio.docmodel.color.RGB;

/**
 * Sets the hue: value in 60000ths of a degree.
 */
public class HueColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	private int value;

	public HueColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		RGB rgb = new RGB(Color.red(color), Color.green(color), Color.blue(color));
		HSL hsl = ColorUtils.RGB2HSL(rgb);
		// Example: 5400000 / 60000.0 = 90 degrees, and 25200000 gives 420 % 360 = 60. A negative
		// value stays negative, since % keeps the sign.
		hsl.setH((value / 60000.0) % 360);
		rgb = ColorUtils.HSL2RGB(hsl);
		return Color.argb(Color.alpha(color), rgb.red, rgb.green, rgb.blue);
	}

	@Override
	public HueColorFilter clone() throws CloneNotSupportedException {
		return new HueColorFilter(value);
	}
}
