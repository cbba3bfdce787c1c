/*
 * Replaces HSL luminance with 255 × value/100000, so 100000 gives 255 and 50000 gives 127.5.
 * setLuminance clamps values out of range, and alpha is kept.
 */
package com.lanrobex.office.color;

import android.graphics.Color;

public final class LuminanceSet extends ColorTransform {

	private float luminance;

	public LuminanceSet(int luminance) {
		this.luminance = luminance;
	}

	@Override
	public int transform(int old) {
		RgbColor rgb = new RgbColor(Color.red(old), Color.green(old), Color.blue(old));
		HslColor hsl = HslConverter.rgbToHsl(rgb);
		float l = (float) (255.0 * luminance / 100000.0);
		hsl.setLuminance(l);
		rgb = HslConverter.hslToRgb(hsl);
		return Color.argb(Color.alpha(old), rgb.red, rgb.green, rgb.blue);
	}
}
