/*
 * Property holding four int edges, compared for equality only when all four match. Nothing checks
 * their order, so left may be greater than right.
 */
package com.lanrobex.office.powerpoint.properties;

public final class RectValue implements Property {
	private int left;
	private int top;
	private int right;
	private int bottom;

	public RectValue(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	@Override
	public final boolean equals(Property other) {
		boolean r = false;
		if (other instanceof RectValue) {
			RectValue r2 = (RectValue) other;
			if (this.left == r2.left && this.top == r2.top
					&& this.right == r2.right && this.bottom == r2.bottom) {
				r = true;
			}
		}
		return r;
	}
}
