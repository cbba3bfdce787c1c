package com.lanrobex.office.wio.docmodel.geometry.util;

/**
 * The shape of a path gradient.
 */
public enum PathShadeType {
	Shape, Circle, Rectangle
}
