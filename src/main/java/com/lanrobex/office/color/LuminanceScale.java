/*
 * Multiplies HSL luminance by scale/100000, so a scale of 50000 turns 200 into 100. setLuminance
 * caps results at 255, and the color is converted back with its alpha.
 */
package com.lanrobex.office.color;

import android.graphics.Color;

public final class LuminanceScale extends ColorTransform {

	private float scale;

	public LuminanceScale(int scale) {
		this.scale = scale;
	}

	@Override
	public int transform(int old) {
		RgbColor rgb = new RgbColor(Color.red(old), Color.green(old), Color.blue(old));
		HslColor hsl = HslConverter.rgbToHsl(rgb);
		float l = (float) (hsl.getLuminance() * scale / 100000.0);
		hsl.setLuminance(l);
		rgb = HslConverter.hslToRgb(hsl);
		return Color.argb(Color.alpha(old), rgb.red, rgb.green, rgb.blue);
	}
}
