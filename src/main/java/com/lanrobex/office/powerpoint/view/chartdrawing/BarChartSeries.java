/*
 * Series type for bar charts. Its nested builder overrides the creation hook so that the generic
 * series builder yields BarChartSeries instances, and build simply delegates to the base builder.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeries;

/**
 * 柱状图中的系列。
 *
 */
public class BarChartSeries extends ChartSeries {

	public static class Builder extends ChartSeries.Builder<BarChartSeries>{

		public Builder(int type, int idx) {
			super(type, idx);
		}
		
		@Override
		public BarChartSeries createSeries(int type, int idx) {
			return new BarChartSeries(type ,idx);
		}
		
		@Override
		public BarChartSeries build() {
			return super.build();
		}
	}
	
	public BarChartSeries(int type, int idx) {
		super(type, idx);
	}
	
}
