package com.lanrobex.office.powerpoint.util;

/**
 * A point held in a two-float array, so an android.graphics.Matrix can map it in place
 * (matrix.mapPoints(p.point)).
 */
public final class PointF implements Cloneable {
	public final float[] point;

	public PointF(float x, float y) {
		point = new float[] { x, y };
	}

	public static PointF of(float x, float y) {
		return new PointF(x, y);
	}

	public float getX() {
		return point[0];
	}

	public float getY() {
		return point[1];
	}

	@Override
	public PointF clone() {
		return new PointF(point[0], point[1]);
	}
}
