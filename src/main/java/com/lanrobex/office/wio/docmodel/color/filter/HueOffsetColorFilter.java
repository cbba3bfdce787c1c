/*
 * Rotates the current hue by value, in 60000ths of a degree, through an HSL round trip, and keeps
 * alpha.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

import com.lanrobex.office.wio.docmodel.color.ColorUtils;
import com.lanrobex.office.wio.docmodel.color.HSL;
import com.lanrobex.office.wio.docmodel.color.RGB;

/**
 * Shifts the hue by value, in 60000ths of a degree.
 */
public class HueOffsetColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	private int value;

	public HueOffsetColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		RGB rgb = new RGB(Color.red(color), Color.green(color), Color.blue(color));
		HSL hsl = ColorUtils.RGB2HSL(rgb);
		// Example: hue 30 with value -3600000 (-60 degrees) gives -30 % 360 = -30.
		double h = (hsl.getH() + value / 60000.0) % 360;
		// Java's % keeps the sign, so a negative result is raised by 360: -30 becomes 330.
		hsl.setH(h < 0 ? h + 360 : h);
		rgb = ColorUtils.HSL2RGB(hsl);
		return Color.argb(Color.alpha(color), rgb.red, rgb.green, rgb.blue);
	}

	@Override
	public HueOffsetColorFilter clone() throws CloneNotSupportedException {
		return new HueOffsetColorFilter(value);
	}
}
