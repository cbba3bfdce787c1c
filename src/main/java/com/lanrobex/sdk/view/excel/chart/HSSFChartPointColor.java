package com.lanrobex.sdk.view.excel.chart;

/**
 * The colour of one point of a series; undefined for the series colour.
 */
public class HSSFChartPointColor {
	public boolean defined;
	public int color;
}
