/*
 * Crossing rule chosen from three named cases: zero, or the largest or smallest series value that
 * the container reports.
 */
package com.lanrobex.office.powerpoint.model.chartspace.impl;

import com.lanrobex.office.powerpoint.model.chartspace.IChartAxisCrossesPosition;

public class ChartAxisCrossesPosition implements IChartAxisCrossesPosition {

	public enum Crosses {
		AxisCrossesAtZero, Maximum, Minimum
	}

	private Crosses crosses;

	public ChartAxisCrossesPosition(Crosses crosses) {
		this.crosses = crosses;
	}

	@Override
	public double crossesAt(ChartSeriesContainer seriesContainer) {
		// Maximum and Minimum need a non-null container, and a null crosses throws at the switch.
		switch (crosses) {
			case AxisCrossesAtZero:
				return 0f;
			case Maximum:
				return seriesContainer.getMaxSeriesValue();
			case Minimum:
				return seriesContainer.getMinSeriesValue();
		}
		// Needed because the compiler does not treat a switch over an enum as exhaustive.
		throw new RuntimeException("Unreachable state");
	}

}
