package com.lanrobex.office.word.geometry;

/**
 * A point of the shape where the user can drag an adjust value; subclasses give its limits.
 */
public abstract class AdjustHandle {
	private double x;
	private double y;

	public AdjustHandle(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
