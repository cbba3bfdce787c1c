/*
 * Line end caps: Flat, Round or Square.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum LineCapStyle {
	Flat,
	Round,
	Square
}
