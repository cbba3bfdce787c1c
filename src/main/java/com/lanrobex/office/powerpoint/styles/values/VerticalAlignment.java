/*
 * Vertical alignments, with Automatic alongside the fixed positions.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum VerticalAlignment {
	Automatic,
	Baseline,
	Bottom,
	Center,
	Top
}
