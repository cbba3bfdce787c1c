/*
 * Handling of overflowing text: overflow, clip, or ellipsis.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum TextOverflow {
	Overflow,
	Clip,
	Ellipsis
}
