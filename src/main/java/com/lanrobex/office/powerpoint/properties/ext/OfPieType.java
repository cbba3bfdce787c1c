package com.lanrobex.office.powerpoint.properties.ext;

/**
 * Kind of the second plot of a pie-of-pie chart.
 */
public enum OfPieType {
	Pie,
	Bar
}
