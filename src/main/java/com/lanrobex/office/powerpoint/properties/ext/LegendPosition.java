package com.lanrobex.office.powerpoint.properties.ext;

/**
 * Position of a chart legend.
 */
public enum LegendPosition {
	Bottom,
	Top,
	Left,
	Right,
	TopRight
}
