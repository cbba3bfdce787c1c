/*
 * Multiplies the current HSL lightness by value/100000 through a ColorUtils round trip. Hue,
 * saturation and alpha stay.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

import com.lanrobex.office.wio.docmodel.color.ColorUtils;
import com.lanrobex.office.wio.docmodel.color.HSL;
import com.lanrobex.office.wio.docmodel.color.RGB;

/**
 * Scales the lightness: 100000 keeps it.
 */
public class LightnessModulationColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	private int value;

	public LightnessModulationColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		RGB rgb = new RGB(Color.red(color), Color.green(color), Color.blue(color));
		HSL hsl = ColorUtils.RGB2HSL(rgb);
		// The result is clamped to the 0 to 255 range the code assumes. Lightness 200 with value
		// 150000 gives 300, which is held at 255, and value 0 gives 0.
		hsl.setL(Math.min(255, Math.max(0, hsl.getL() * value / 100000)));
		rgb = ColorUtils.HSL2RGB(hsl);
		return Color.argb(Color.alpha(color), rgb.red, rgb.green, rgb.blue);
	}

	@Override
	public LightnessModulationColorFilter clone() throws CloneNotSupportedException {
		return new LightnessModulationColorFilter(value);
	}
}
