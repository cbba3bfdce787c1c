package com.lanrobex.office.powerpoint.properties.ext;

/**
 * Direction of the bars of a bar chart.
 */
public enum BarDirection {
	Bar,
	Column
}
