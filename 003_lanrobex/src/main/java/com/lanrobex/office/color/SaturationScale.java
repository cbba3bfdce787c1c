package com.lanrobex.office.color;

import android.graphics.Color;

public final class SaturationScale extends ColorTransform {

	private float scale;

	public SaturationScale(int scale) {
		this.scale = scale;
	}

	@Override
	public int transform(int old) {
		RgbColor rgb = new RgbColor(Color.red(old), Color.green(old), Color.blue(old));
		HslColor hsl = HslConverter.rgbToHsl(rgb);
		// Multiplies the current hue by scale/1000, so 500 halves it. setHue then clamps the
		// result to 0..360.
		float h = scale * hsl.getHue() / 1000;
		hsl.setHue(h);
		rgb = HslConverter.hslToRgb(hsl);
		return Color.argb(Color.alpha(old), rgb.red, rgb.green, rgb.blue);
	}
}
