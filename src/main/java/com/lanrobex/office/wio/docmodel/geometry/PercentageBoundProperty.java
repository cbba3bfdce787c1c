/*
 * Keeps four edge offsets as a Property value; the constructor sets them, no method here changes
 * them afterwards, the getters read them back, equals compares all four and clone builds a fresh
 * instance from them.
 */
package com.lanrobex.office.wio.docmodel.geometry;

import com.lanrobex.office.wio.docmodel.properties.Property;

/**
 * Four edge offsets of a rectangle (a crop or stretch rectangle), in thousandths of a percent
 * of its size: 100000 is 100%.
 */
public class PercentageBoundProperty extends Property {
	private static final long serialVersionUID = 1L;

	private int left;
	private int top;
	private int right;
	private int bottom;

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

	/**
	 * Null or any other Property class fails the instanceof test and gives false; otherwise all
	 * four offsets must match.
	 */
	@Override
	public boolean equals(Property property) {
		if (property instanceof PercentageBoundProperty) {
			PercentageBoundProperty p = (PercentageBoundProperty) property;
			return left == p.left && top == p.top && right == p.right && bottom == p.bottom;
		}
		return false;
	}

	/**
	 * Never actually throws: it builds a new object instead of calling super.clone.
	 */
	@Override
	public PercentageBoundProperty clone() throws CloneNotSupportedException {
		return new PercentageBoundProperty(left, top, right, bottom);
	}

	@Override
	public String toString() {
		return "Bound(" + left + "," + top + "," + right + "," + bottom + ")";
	}
}
