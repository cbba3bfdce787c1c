package com.lanrobex.office.powerpoint.properties.ext;

/**
 * Compound type of a line: single, double, or thin and thick strokes.
 */
public enum LineCompoundType {
	SINGLE_LINE,
	DOUBLE_LINES,
	THICK_THIN_LINES,
	THIN_THICK_LINES,
	THIN_THICK_THIN_LINES
}
