package com.lanrobex.office.powerpoint.math.objects.ext;

/**
 * Vertical alignment of a math object.
 */
public enum VerticalAlignment {
	top,
	center,
	bot
}
