package com.lanrobex.office.powerpoint.math.objects.ext;

/**
 * Kind of a fraction: stacked with a bar, skewed, linear, or stacked without bar.
 */
public enum FractionType {
	bar,
	skw,
	lin,
	noBar
}
