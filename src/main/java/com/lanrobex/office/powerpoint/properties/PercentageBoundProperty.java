package com.lanrobex.office.powerpoint.properties;

/**
 * Insets of a rectangle from the left, top, right and bottom edges of its bounds, in thousandths
 * of a percent (100000 = the whole size); negative values reach outside. Used for picture crop
 * (srcRect) and stretch (fillRect).
 */
public class PercentageBoundProperty implements Property {
	private static final long serialVersionUID = 1L;

	private final int left;
	private final int top;
	private final int right;
	private final int bottom;

	public PercentageBoundProperty(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public int getLeft() {
		return left;
	}

	public int getTop() {
		return top;
	}

	public int getRight() {
		return right;
	}

	public int getBottom() {
		return bottom;
	}

	@Override
	public boolean equals(Property property) {
		if (!(property instanceof PercentageBoundProperty)) {
			return false;
		}
		PercentageBoundProperty p = (PercentageBoundProperty) property;
		return left == p.left && top == p.top && right == p.right && bottom == p.bottom;
	}

	@Override
	public String toString() {
		return "Bound(" + left + ", " + top + ", " + right + ", " + bottom + ")";
	}
}
