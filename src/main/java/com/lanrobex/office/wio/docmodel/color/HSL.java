/*
 * Holds a hue, saturation and lightness triple whose setters clamp rather than reject out-of-range
 * values: hue to 0–360, saturation and lightness to 0–255. The three-argument constructor goes
 * through the setters, so it clamps too, while the no-argument one leaves all three at 0.
 */
package com.lanrobex.office.wio.docmodel.color;

public class HSL {
	// 色度H
	private double h = 0.0d;
	// 饱和度S
	private double s = 0.0d;
	// 亮度L
	private double l = 0.0d;

	public HSL() {
	}

	public HSL(double h, double s, double l) {
		setH(h);
		setS(s);
		setL(l);
	}

	public double getH() {
		return h;
	}

	public void setH(double h) {
		if (h < 0.0d) {
			this.h = 0.0d;
		} else if (h > 360.0d) {
			this.h = 360.0d;
		} else {
			this.h = h;
		}
	}

	public double getS() {
		return s;
	}

	public void setS(double s) {
		if (s < 0.0d) {
			this.s = 0.0d;
		} else if (s > 255.0d) {
			this.s = 255.0d;
		} else {
			this.s = s;
		}
	}

	public double getL() {
		return l;
	}

	public void setL(double l) {
		if (l < 0.0d) {
			this.l = 0.0d;
		} else if (l > 255.0d) {
			this.l = 255.0d;
		} else {
			this.l = l;
		}
	}

	@Override
	public String toString() {
		return new StringBuilder("HSL").append(" {").append(h).append(", ")
				.append(s).append(", ").append(l).append("}").toString();
	}
}
