/*
 * Clip outlines: the shape itself, a circle or a rectangle.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum ClipShape {
	Shape,
    Circle,
    Rectangle,
}
