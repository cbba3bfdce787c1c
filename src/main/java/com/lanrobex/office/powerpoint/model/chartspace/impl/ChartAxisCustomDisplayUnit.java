/*
 * Display unit with any value the caller gives. The value is stored without checks, so zero or
 * negative numbers pass through.
 */
package com.lanrobex.office.powerpoint.model.chartspace.impl;

import com.lanrobex.office.powerpoint.model.chartspace.IChartAxisDisplayUnits;

public class ChartAxisCustomDisplayUnit implements IChartAxisDisplayUnits {

	private double displayUnit;

	public ChartAxisCustomDisplayUnit(double value) {
		displayUnit = value;
	}

	@Override
	public double getDisplayUnits() {
		return displayUnit;
	}
}
