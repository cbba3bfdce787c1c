/*
 * Immutable arc command holding a bounding rectangle as x, y, width and height, plus a start angle
 * and a sweep angle. ArcCompat passes start angles as degrees times 60000 and a full sweep as
 * 21600000.
 */
package com.lanrobex.office.word.geometry;

public class RectArcToCommand extends Command {
	private double xR, yR, wR, hR, stAng, swAng;

	public RectArcToCommand(double xR, double yR, double wR, double hR,
			double stAng, double swAng) {
		super();
		this.xR = xR;
		this.yR = yR;
		this.wR = wR;
		this.hR = hR;
		this.stAng = stAng;
		this.swAng = swAng;
	}

	public double getxR() {
		return xR;
	}

	public double getyR() {
		return yR;
	}

	public double getwR() {
		return wR;
	}

	public double gethR() {
		return hR;
	}

	public double getStAng() {
		return stAng;
	}

	public double getSwAng() {
		return swAng;
	}

	@Override
	public String toString() {
		return "RectArcToCommand [xR=" + xR + ", yR=" + yR + ", wR=" + wR
				+ ", hR=" + hR + ", stAng=" + stAng + ", swAng=" + swAng + "]";
	}

}
