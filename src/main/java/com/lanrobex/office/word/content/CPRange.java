/*
 * Half-open range of character positions [start, end). Its tests are built only on the subclass's
 * start() and end(), while subclasses own the storage and the shifting done by offset.
 */
package com.lanrobex.office.word.content;

public abstract class CPRange {

	public abstract int start();

	public abstract int end();

	public abstract void offset(int delta);

	public boolean isEmpty() {
		if (start() == end()) {
			return true;
		}
		return false;
	}

	public final boolean contains(int cp) {
		int start = start();
		int end = end();
		if (cp >= start && cp < end) {
			return true;
		}
		return false;
	}

	public final boolean containsAll(int start, int end) {
		if (start() <= start && end <= end()) {
			return true;
		}
		return false;
	}

	public final boolean intersects(CPRange sel) {
		return intersects(sel.start(), sel.end());
	}

	/**
	 * Ranges that only touch do not intersect: [0, 5) and [5, 8) share no position.
	 */
	public final boolean intersects(int start, int end) {
		boolean noIntersection = start >= end() || end <= start();
		return !noIntersection;
	}

	/**
	 * Pulls cp into the last valid position: for [5, 10), clamp(3) gives 5 and clamp(12) gives 9.
	 */
	public final int clamp(int cp) {
		cp = Math.max(start(), cp);
		cp = Math.min(end() - 1, cp);
		return cp;
	}
}
