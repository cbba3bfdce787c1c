/*
 * Narrows the 3D chart context so both model getters return their bar-chart subtypes.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

public interface IBarChart3DContext extends IChart3DContext{
	
	@Override
	IBarChartGraphicsModel getGraphicsModel();

	@Override
	IBarChartDataPointModel getDataPointModel();
}
