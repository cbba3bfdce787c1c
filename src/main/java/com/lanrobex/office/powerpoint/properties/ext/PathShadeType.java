package com.lanrobex.office.powerpoint.properties.ext;

/**
 * Shape of a path gradient.
 */
public enum PathShadeType {
	Shape,
	Circle,
	Rectangle
}
