/*
 * How line segments are joined at corners: Round, Bevel or Miter.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum LineJoinStyle {
	Round,
	Bevel,
	Miter
}
