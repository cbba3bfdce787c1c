package com.lanrobex.office.powerpoint.math.objects.ext;

/**
 * How delimiters are sized: centered on the math axis or matching the content.
 */
public enum ShapeDelimiters {
	centered,
	match
}
