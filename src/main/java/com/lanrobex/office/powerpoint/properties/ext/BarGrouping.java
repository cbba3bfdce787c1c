package com.lanrobex.office.powerpoint.properties.ext;

/**
 * How the series of a bar chart are grouped.
 */
public enum BarGrouping {
	Standard,
	Clustered,
	Stacked,
	PercentStacked
}
