package com.lanrobex.office.word.geometry;

/**
 * Adds polar limits to an adjust handle. Each limit is boxed and stays null until its setter is
 * called, so null means not given.
 */
public class PolarAdjustHandle extends AdjustHandle {
	private Double refRadial, minRadial, maxRadial, refAngle, minAngle, maxAngle;

	public PolarAdjustHandle(double posX, double posY) {
		super(posX, posY);
	}

	public void setRefRadial(Double refRadial) {
		this.refRadial = refRadial;
	}

	public void setMinRadial(Double minRadial) {
		this.minRadial = minRadial;
	}

	public void setMaxRadial(Double maxRadial) {
		this.maxRadial = maxRadial;
	}

	public void setRefAngle(Double refAngle) {
		this.refAngle = refAngle;
	}

	public void setMinAngle(Double minAngle) {
		this.minAngle = minAngle;
	}

	public void setMaxAngle(Double maxAngle) {
		this.maxAngle = maxAngle;
	}
}
