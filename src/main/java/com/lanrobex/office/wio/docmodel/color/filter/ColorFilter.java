package com.lanrobex.office.wio.docmodel.color.filter;

import java.io.Serializable;

/**
 * A colour transform of a colour property (tint, shade, alpha...). Channel values of the linear
 * form run from 0 to 100000.
 */
public abstract class ColorFilter implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	public abstract int filter(int color);

	@Override
	public abstract ColorFilter clone() throws CloneNotSupportedException;

	/**
	 * 0..255 sRGB channel to its linear value, 0..100000.
	 */
	protected static double rgbToCrgb(int c) {
		double v = c / 255.0;
		if (v <= 0.04045)
			v = v / 12.92;
		else
			v = Math.pow((v + 0.055) / 1.055, 2.4);
		return v * 100000;
	}

	/**
	 * Linear value, 0..100000 (clamped), to its 0..255 sRGB channel.
	 */
	protected static double crgbToRgb(double c) {
		double v = c / 100000;
		if (v < 0)
			v = 0;
		else if (v > 1)
			v = 1;
		if (v <= 0.0031308)
			v = v * 12.92;
		else
			v = 1.055 * Math.pow(v, 1 / 2.4) - 0.055;
		return Math.round(v * 255);
	}

	protected static int clamp(int v, int max) {
		return v < 0 ? 0 : (v > max ? max : v);
	}
}
