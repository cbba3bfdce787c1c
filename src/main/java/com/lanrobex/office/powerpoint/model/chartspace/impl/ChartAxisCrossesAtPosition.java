/*
 * Crossing rule that returns the value fixed at construction and ignores the series container
 * entirely.
 */
package com.lanrobex.office.powerpoint.model.chartspace.impl;

import com.lanrobex.office.powerpoint.model.chartspace.IChartAxisCrossesPosition;

public class ChartAxisCrossesAtPosition implements IChartAxisCrossesPosition {

	private double position;

	public ChartAxisCrossesAtPosition(double position) {
		this.position = position;
	}

	@Override
	public double crossesAt(ChartSeriesContainer seriesContainer) {
		return position;
	}

}
