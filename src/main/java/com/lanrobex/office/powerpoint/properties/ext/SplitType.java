package com.lanrobex.office.powerpoint.properties.ext;

/**
 * How the points of a pie-of-pie chart are split into the second plot.
 */
public enum SplitType {
	Auto,
	Custom,
	Percentage,
	Position,
	Value
}
