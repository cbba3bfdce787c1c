/*
 * Shapes that can be drawn at a line end, with NONE for a plain end.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum ArrowHeadType {
	NONE,
	TRIANGLE,
	STEALTH,
	DIAMOND,
	OVAL,
	ARROW
}
