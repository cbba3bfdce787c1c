/*
 * Holds the enumerations for line caps, joins, arrow-end type, width and length, and stroke
 * alignment. The private constructor blocks instantiation.
 */
package com.lanrobex.office.wio.docmodel.geometry.util;

public final class LineStyle {

	public enum LineCap {
		Flat, Round, Square
	}

	public enum LineJoin {
		Round, Bevel, Miter
	}

	public enum EndType {
		NONE, TRIANGLE, STEALTH, DIAMOND, OVAL, ARROW
	}

	public enum EndWidth {
		Small, Medium, Large
	}

	public enum EndLength {
		Small, Medium, Large
	}

	public enum LineStrokeAlignment {
		CENTER, INSET
	}

	private LineStyle() {
	}
}
