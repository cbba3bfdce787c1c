package com.lanrobex.sdk.view.excel.chart;

/**
 * One value of a series; undefined for an empty point.
 */
public class HSSFChartValue {
	public boolean defined;
	public double value;
}
