package com.lanrobex.office.powerpoint.math.objects.ext;

/**
 * Justification of a math paragraph.
 */
public enum Justification {
	left,
	right,
	center,
	centerGroup
}
