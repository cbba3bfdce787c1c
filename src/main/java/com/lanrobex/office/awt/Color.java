package com.lanrobex.office.awt;

import java.io.Serializable;

/**
 * An sRGB colour with alpha, held as one ARGB int as java.awt.Color holds it.
 */
public class Color implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int value;

	/**
	 * Components 0 to 255; others throw IllegalArgumentException.
	 */
	public Color(int r, int g, int b, int a) {
		if ((r | g | b | a) >>> 8 != 0)
			throw new IllegalArgumentException("Color parameter outside of expected range");
		value = (a << 24) | (r << 16) | (g << 8) | b;
	}

	public Color(int r, int g, int b) {
		this(r, g, b, 255);
	}

	/**
	 * An opaque colour from the low 24 bits.
	 */
	public Color(int rgb) {
		this(rgb, false);
	}

	/**
	 * With hasAlpha false the top byte is ignored and the colour is opaque.
	 */
	public Color(int argb, boolean hasAlpha) {
		value = hasAlpha ? argb : 0xFF000000 | argb;
	}

	public int getRed() {
		return (value >> 16) & 0xFF;
	}

	public int getGreen() {
		return (value >> 8) & 0xFF;
	}

	public int getBlue() {
		return value & 0xFF;
	}

	public int getAlpha() {
		return (value >>> 24);
	}

	/**
	 * The colour as ARGB.
	 */
	public int getRGB() {
		return value;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Color && ((Color) obj).value == value;
	}

	@Override
	public int hashCode() {
		return value;
	}

	@Override
	public String toString() {
		return getClass().getName() + "[a=" + getAlpha() + ",r=" + getRed() + ",g=" + getGreen()
				+ ",b=" + getBlue() + "]";
	}
}
