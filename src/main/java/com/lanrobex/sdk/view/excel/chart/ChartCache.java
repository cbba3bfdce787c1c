package com.lanrobex.sdk.view.excel.chart;

/**
 * The span of a chart's cached records.
 */
public class ChartCache {
	public int startPos;
	public int endPos;
}
