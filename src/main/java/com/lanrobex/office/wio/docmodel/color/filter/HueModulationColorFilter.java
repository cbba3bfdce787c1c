/*
 * Multiplies the current hue by value/100000 through an HSL round trip and keeps alpha.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

import com.lanrobex.office.wio.docmodel.color.ColorUtils;
import com.lanrobex.office.wio.docmodel.color.HSL;
import com.lanrobex.office.wio.docmodel.color.RGB;

/**
 * Scales the hue: 100000 keeps it.
 */
public class HueModulationColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	private int value;

	public HueModulationColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		RGB rgb = new RGB(Color.red(color), Color.green(color), Color.blue(color));
		HSL hsl = ColorUtils.RGB2HSL(rgb);
		// Example: hue 240 with value 200000 gives 480 % 360 = 120, and with value 50000 it also
		// gives 120. A hue of 0 stays 0 whatever the value.
		hsl.setH((hsl.getH() * value / 100000) % 360);
		rgb = ColorUtils.HSL2RGB(hsl);
		return Color.argb(Color.alpha(color), rgb.red, rgb.green, rgb.blue);
	}

	@Override
	public HueModulationColorFilter clone() throws CloneNotSupportedException {
		return new HueModulationColorFilter(value);
	}
}
