/*
 * Nine alignment positions forming a three-by-three grid, from TopLeft to BottomRight.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum PositionAlign {
	TopLeft,
	Top,
	TopRight,
	Left,
	Center,
	Right,
	BottomLeft,
	Bottom,
	BottomRight
}
