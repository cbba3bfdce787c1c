/*
 * Represents a line's dash pattern as an int stop list. Twelve shared presets return fixed lists,
 * and a Custom subclass wraps any array the caller supplies. Equality compares the lists by
 * content, so a Custom built with the same numbers as a preset matches that preset.
 */
package com.lanrobex.office.powerpoint.properties;

import java.util.Arrays;

public abstract class LineDashProperty implements Property {
	private static final long serialVersionUID = -542247487011328364L;



	/**
	 * NONE returns null. Every other preset builds a fresh array on each call, so changing a
	 * returned array never affects later calls.
	 */
	public abstract int[] getDashStopList();

	public static final LineDashProperty NONE = new LineDashProperty() {

		@Override
		public int[] getDashStopList() {
			// Null, not an empty array, marks the absence of a pattern; under Arrays.equals it
			// matches only another null list.
			return null;
		}

	};

	public static final LineDashProperty DASH = new LineDashProperty() {

		@Override
		public int[] getDashStopList() {
			return new int[] { 4, 3 };
		}

	};

	public static final LineDashProperty DASH_DOT = new LineDashProperty() {

		@Override
		public int[] getDashStopList() {
			return new int[] { 4, 3, 1, 3 };
		}

	};

	public static final LineDashProperty DOT = new LineDashProperty() {

		@Override
		public int[] getDashStopList() {
			return new int[] { 1, 3 };
		}

	};

	public static final LineDashProperty LARGE_DASH = new LineDashProperty() {

		@Override
		public int[] getDashStopList() {
			return new int[] { 8, 3 };
		}

	};

	public static final LineDashProperty LARGE_DASH_DOT = new LineDashProperty() {

		@Override
		public int[] getDashStopList() {
			return new int[] { 8, 3, 1, 3 };
		}

	};

	public static final LineDashProperty LARGE_DASH_DOT_DOT = new LineDashProperty() {

		@Override
		public int[] getDashStopList() {
			return new int[] { 8, 3, 1, 3, 1, 3 };
		}

	};

	public static final LineDashProperty SOLID = new LineDashProperty() {

		@Override
		public int[] getDashStopList() {
			return new int[] { 1 };
		}

	};

	public static final LineDashProperty SYSTEM_DASH = new LineDashProperty() {

		@Override
		public int[] getDashStopList() {
			return new int[] { 3, 1 };
		}

	};

	public static final LineDashProperty SYSTEM_DASH_DOT = new LineDashProperty() {

		@Override
		public int[] getDashStopList() {
			return new int[] { 3, 1, 1, 1 };
		}

	};

	public static final LineDashProperty SYSTEM_DASH_DOT_DOT = new LineDashProperty() {

		@Override
		public int[] getDashStopList() {
			return new int[] { 3, 1, 1, 1, 1, 1 };
		}

	};

	public static final LineDashProperty SYSTEM_DOT = new LineDashProperty() {

		@Override
		public int[] getDashStopList() {
			return new int[] { 1, 1 };
		}

	};

	/**
	 * Keeps the exact array it is given and returns that same array from getDashStopList, so later
	 * changes the caller makes to it show through.
	 */
	public static class Custom extends LineDashProperty {
		private int[] dashDot;

		public Custom(int[] dashDot) {
			this.dashDot = dashDot;
		}

		@Override
		public int[] getDashStopList() {
			return dashDot;
		}

	}

	@Override
	public boolean equals(Property property) {
		if (property instanceof LineDashProperty) {
			int list[] = ((LineDashProperty) property).getDashStopList();
			int myList[] = this.getDashStopList();

			if (Arrays.equals(myList, list))
				return true;

			return false;
		}
		return false;
	}
}
