/*
 * Builds the complement through an HSL round trip with ColorUtils. Only the hue changes, and alpha
 * is kept.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

import com.lanrobex.office.wio.docmodel.color.ColorUtils;
import com.lanrobex.office.wio.docmodel.color.HSL;
import com.lanrobex.office.wio.docmodel.color.RGB;

/**
 * The complement: the hue turned by 180 degrees.
 */
public class ComplementColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	@Override
	public int filter(int color) {
		RGB rgb = new RGB(Color.red(color), Color.green(color), Color.blue(color));
		HSL hsl = ColorUtils.RGB2HSL(rgb);
		// For a hue below 360 the modulo keeps the result in range: a hue of 270 becomes 450 % 360
		// = 90.
		hsl.setH((hsl.getH() + 180) % 360);
		rgb = ColorUtils.HSL2RGB(hsl);
		return Color.argb(Color.alpha(color), rgb.red, rgb.green, rgb.blue);
	}

	@Override
	public ComplementColorFilter clone() throws CloneNotSupportedException {
		return new ComplementColorFilter();
	}
}
