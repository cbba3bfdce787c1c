package com.lanrobex.office.powerpoint.model.chartspace;

import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeriesContainer;

/**
 * Where an axis crosses its crossing axis, as a value on that axis.
 */
public interface IChartAxisCrossesPosition {

	double crossesAt(ChartSeriesContainer seriesContainer);

}
