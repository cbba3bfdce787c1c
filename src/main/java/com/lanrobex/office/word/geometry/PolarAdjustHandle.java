/*
 * Adjust handle that also records radial and angular reference, minimum and maximum values. The
 * fields are boxed Doubles, so each stays null until its setter runs, which tells an unset value
 * apart from zero.
 */
package com.lanrobex.office.word.geometry;

public class PolarAdjustHandle extends AdjustHandle {
	private Double refRadial, minRadial, maxRadial, refAngle, minAngle, maxAngle;

	public PolarAdjustHandle(double posX, double posY) {
		super(posX, posY);
	}

	public void setRefRadial(double refRadial) {
		this.refRadial = refRadial;
	}

	public void setMinRadial(double minRadial) {
		this.minRadial = minRadial;
	}

	public void setMaxRadial(double maxRadial) {
		this.maxRadial = maxRadial;
	}

	public void setRefAngle(double refAngle) {
		this.refAngle = refAngle;
	}

	public void setMinAngle(double minAngle) {
		this.minAngle = minAngle;
	}

	public void setMaxAngle(double maxAngle) {
		this.maxAngle = maxAngle;
	}
}
