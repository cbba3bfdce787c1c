package com.lanrobex.office.powerpoint.color.filter;

import android.graphics.Color;

import com.lanrobex.office.powerpoint.color.ColorUtils;
import com.lanrobex.office.powerpoint.color.HSL;
import com.lanrobex.office.powerpoint.color.RGB;

import java.io.Serializable;

/**
 * A DrawingML colour transform: filter takes an ARGB colour and gives the transformed one. Values
 * are in thousandths of a percent (100000 = 100%) and angles in 60000ths of a degree. Channel
 * transforms work on linear RGB (gamma 2.2) on 0..100000, hue, saturation and lightness transforms
 * on the colour's HSL.
 */
public abstract class ColorFilter implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	public abstract int filter(int color);

	@Override
	public ColorFilter clone() throws CloneNotSupportedException {
		return (ColorFilter) super.clone();
	}

	/**
	 * A 0..255 sRGB channel to linear 0..100000, e.g. 128 gives about 21950.
	 */
	protected static double rgbToCrgb(int c) {
		return Math.pow(c / 255.0, 2.2) * 100000;
	}

	/**
	 * A linear 0..100000 channel back to 0..255 sRGB.
	 */
	protected static int crgbToRgb(double c) {
		c = clamp(c, 0, 100000);
		return (int) Math.round(Math.pow(c / 100000, 1 / 2.2) * 255);
	}

	protected static double clamp(double v, double min, double max) {
		return v < min ? min : (v > max ? max : v);
	}

	/**
	 * Alpha of a colour from a 0..100000 value.
	 */
	protected static int toAlpha(double value) {
		return (int) Math.round(clamp(value, 0, 100000) * 255 / 100000);
	}

	/**
	 * A hue in degrees brought into 0..360.
	 */
	protected static float wrapHue(float h) {
		h = h % 360;
		return h < 0 ? h + 360 : h;
	}

	protected static HSL toHSL(int color) {
		return ColorUtils.RGB2HSL(new RGB(Color.red(color), Color.green(color), Color.blue(color)));
	}

	protected static int fromHSL(int color, HSL hsl) {
		RGB rgb = ColorUtils.HSL2RGB(hsl);
		return Color.argb(Color.alpha(color), rgb.red, rgb.green, rgb.blue);
	}

	/**
	 * Replaces one linear channel (0 red, 1 green, 2 blue) by f(channel).
	 */
	protected static int mapChannel(int color, int channel, ChannelFunction f) {
		int[] c = { Color.red(color), Color.green(color), Color.blue(color) };
		c[channel] = crgbToRgb(f.apply(rgbToCrgb(c[channel])));
		return Color.argb(Color.alpha(color), c[0], c[1], c[2]);
	}

	protected interface ChannelFunction {
		double apply(double linear);
	}
}
