/*
 * A mutable double point. clone builds a fresh PointD from x and y, so the copy shares no state
 * with the original.
 */
package com.lanrobex.office.graphics;

import java.io.Serializable;

/**
 * A point with double coordinates.
 */
public class PointD implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	public double x;
	public double y;

	public PointD(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public static PointD make(double x, double y) {
		return new PointD(x, y);
	}

	public void set(double x, double y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public PointD clone() {
		return new PointD(x, y);
	}
}
