package com.lanrobex.office.powerpoint.properties.ext;

/**
 * Alignment of a rectangle (tile, shadow) to its bounds.
 */
public enum RectangleAlignment {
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
