package com.lanrobex.office.powerpoint.properties.ext;

/**
 * How the series of a line chart are grouped.
 */
public enum LineGrouping {
	Standard,
	Stacked,
	PercentStacked
}
