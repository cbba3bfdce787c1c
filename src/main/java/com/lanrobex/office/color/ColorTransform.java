package com.lanrobex.office.color;

/**
 * abstract Color Transform class that supports several standard transformations.
 */
public abstract class ColorTransform {

	/**
	 * Maps the 0..100000 scale back to 0..255, rounding, e.g. 100000 gives 255.
	 */
	protected static int toByteScale(double c) {
		return (int) Math.round(c * 255 / 100000);
	}

	protected static double toLinearPercent(int c) {
		return c * 100000.0 / 255;
	}

	/**
	 * Gamma 2.2 from byte to linear, e.g. byte 128 gives about 21950.
	 */
	protected static double gammaDecode(int c) {
		return Math.pow(toLinearPercent(c) / 100000, 2.2) * 100000;
	}

	protected static int gammaEncode(double c) {
		double v = Math.pow(c / 100000, (1.0 / 2.2)) * 100000;
		return toByteScale(v);
	}

	/**
	 * Transforms an sRGB int.
	 * 
	 * @param color
	 *            in sRGB format
	 * @return transformed sRGB color int
	 */
	public abstract int transform(int color);

}
