package com.lanrobex.office.powerpoint.model.chartspace;

import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartStyle;
import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.properties.FillProperty;

import javax.annotation.Nullable;

/**
 * One data series of a chart: its value range and the fill it is drawn with.
 */
public interface IChartSeries {

	double getMaxValue();

	double getMinValue();

	/**
	 * The series' own fill, else the chart style's fill for this series index; null when neither is given.
	 */
	@Nullable
	FillProperty getSeriesFill(@Nullable ChartStyle chartStyle, int maxSeriesIndex, Theme theme);

}
