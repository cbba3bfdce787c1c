/*
 * Replaces the hue. The constructor clamps it to 0..21600000, and dividing by 60000 maps that onto
 * HslColor's 0..360 range, so 5400000 becomes 90. Alpha is kept.
 */
package com.lanrobex.office.color;

import android.graphics.Color;

public final class HueSet extends ColorTransform {

	private int hue;

	public HueSet(int hue) {
		this.hue = hue;
		if (this.hue < 0) {
			this.hue = 0;
		} else if (this.hue > 21600000) {
			this.hue = 21600000;
		}
	}

	@Override
	public int transform(int old) {
		RgbColor rgb = new RgbColor(Color.red(old), Color.green(old), Color.blue(old));
		HslColor hsl = HslConverter.rgbToHsl(rgb);
		hsl.setHue(hue / 60000f);
		rgb = HslConverter.hslToRgb(hsl);
		return Color.argb(Color.alpha(old), rgb.red, rgb.green, rgb.blue);
	}
}
