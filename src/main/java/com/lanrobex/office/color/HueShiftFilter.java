/*
 * Rotates hue by 180 degrees through an HSL round trip; the hue is scaled by 60000, shifted, taken
 * modulo 360 degrees and scaled back. The result is opaque because Color.rgb drops alpha.
 */
package com.lanrobex.office.color;

import android.graphics.Color;

/**
 * Rotates the hue by 180 degrees.
 */
public final class HueShiftFilter extends ColorTransform {

	@Override
	public int transform(int color) {
		int R = Color.red(color);
		int G = Color.green(color);
		int B = Color.blue(color);
		RgbColor rgb = new RgbColor(R, G, B);
		HslColor hsl = HslConverter.rgbToHsl(rgb);
		float newHue = ((hsl.getHue() * 60000f)+(30*6*60000f))%(360*60000f);
		newHue = newHue/60000f;
		hsl.setHue(newHue);
		rgb = HslConverter.hslToRgb(hsl);
		return Color.rgb(rgb.red, rgb.green, rgb.blue);
	}

}
