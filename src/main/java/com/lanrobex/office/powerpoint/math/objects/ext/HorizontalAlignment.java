package com.lanrobex.office.powerpoint.math.objects.ext;

/**
 * Horizontal alignment of a math object.
 */
public enum HorizontalAlignment {
	left,
	center,
	right
}
