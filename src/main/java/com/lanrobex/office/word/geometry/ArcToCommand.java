/*
 * Holds one elliptical arc segment: x and y radii plus start and sweep angles, which the geometry
 * code in this package gives in 60000ths of a degree.
 */
package com.lanrobex.office.word.geometry;

public class ArcToCommand extends Command {

	private double wR;
	private double hR;
	private double stAng;
	private double swAng;

	public ArcToCommand(double wR, double hR, double stAng, double swAng) {
		super();
		this.wR = wR;
		this.hR = hR;
		this.stAng = stAng;
		this.swAng = swAng;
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
		return "ArcToCommand [wR=" + wR + ", hR=" + hR + ", stAng=" + stAng
				+ ", swAng=" + swAng + "]";
	}

}
