/*
 * Immutable pair of long coordinates compared by value, so two points with equal x and y are equal
 * and hash alike.
 */
package com.lanrobex.office.powerpoint.component.atom;

import java.io.Serializable;

/**
 * A point in EMUs.
 */
public final class Coordinate implements Serializable {
	private static final long serialVersionUID = 1L;

	public final long x;
	public final long y;

	public Coordinate(long x, long y) {
		this.x = x;
		this.y = y;
	}

	public static Coordinate of(long x, long y) {
		return new Coordinate(x, y);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Coordinate && ((Coordinate) o).x == x && ((Coordinate) o).y == y;
	}

	@Override
	public int hashCode() {
		// The long sum is cast to int, dropping high bits; equal points still get equal hashes.
		return (int) (31 * x + y);
	}
}
