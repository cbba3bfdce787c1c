/*
 * Line compositions, from one single line to three parallel lines of mixed thickness.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum CompoundLineType {
	SINGLE_LINE,
	DOUBLE_LINES,
	THICK_THIN_LINES,
	THIN_THICK_LINES,
	THIN_THICK_THIN_LINES
}
