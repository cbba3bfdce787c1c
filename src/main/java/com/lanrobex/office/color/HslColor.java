package com.lanrobex.office.color;

/**
 * This is a model of an HSL color.
 */
public final class HslColor {
	/**
	 * hue, value ranging from 0.0 to 360.0
	 */
	private float hue;

	/**
	 * saturation, value ranging from 0.0 to 255.0
	 */
	private float saturation;

	/**
	 * luminance, value ranging from 0.0 to 255.0
	 */
	private float luminance;

	/**
	 * Create an HSL color with preset HSL data.
	 */
	public HslColor() {
		// All zero: hue 0, no saturation, no luminance.
		hue = 0;
		saturation = 0;
		luminance = 0;
	}

	/**
	 * Create an HSL color with specific HSL data.
	 * 
	 * @param hue
	 *            hue, value ranging from 0.0 to 360.0
	 * @param saturation
	 *            saturation, value ranging from 0.0 to 255.0
	 * @param luminance
	 *            luminance, value ranging from 0.0 to 255.0
	 */
	public HslColor(float hue, float saturation, float luminance) {
		// Goes through the setters, so out-of-range arguments are clamped rather than stored as
		// given.
		this.setHue(hue);
		this.setSaturation(saturation);
		this.setLuminance(luminance);
	}

	/**
	 * @return the hue
	 */
	public float getHue() {
		return hue;
	}

	/**
	 * @param hue
	 *            the hue to set
	 */
	public void setHue(float hue) {
		// Out-of-range values are clamped to the nearest bound and never rejected. The same rule
		// holds for saturation and luminance.
		if (hue < 0) {
			this.hue = 0;
		} else if (hue > 360) {
			this.hue = 360;
		} else {
			this.hue = hue;
		}
	}

	/**
	 * @return the saturation
	 */
	public float getSaturation() {
		return saturation;
	}

	/**
	 * @param saturation
	 *            the saturation to set
	 */
	public void setSaturation(float saturation) {
		if (saturation < 0) {
			this.saturation = 0;
		} else if (saturation > 255) {
			this.saturation = 255;
		} else {
			this.saturation = saturation;
		}
	}

	/**
	 * @return the luminance
	 */
	public float getLuminance() {
		return luminance;
	}

	/**
	 * @param luminance
	 *            the luminance to set
	 */
	public void setLuminance(float luminance) {
		if (luminance < 0) {
			this.luminance = 0;
		} else if (luminance > 255) {
			this.luminance = 255;
		} else {
			this.luminance = luminance;
		}
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Output looks like "HSL {90.0, 255.0, 127.5}".
		builder.append("HSL {");
		builder.append(hue);
		builder.append(", ");
		builder.append(saturation);
		builder.append(", ");
		builder.append(luminance);
		builder.append("}");
		return builder.toString();
	}
}
