package com.lanrobex.office.powerpoint.view.chartdrawing;

/**
 * The counts a chart's data points are laid out by.
 */
public interface IChartDataPointModel {

	int getCategoryCount();

	int getSeriesCount();

}
