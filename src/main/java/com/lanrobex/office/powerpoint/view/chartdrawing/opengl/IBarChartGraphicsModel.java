package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import com.lanrobex.office.powerpoint.view.chartdrawing.IChartGraphicsModel;

public interface IBarChartGraphicsModel extends IChartGraphicsModel {

	/**
	 * 
	 * @return the x-length of the data point
	 */
	float getDataPointWidth();
	
	/**
	 * Depth counterpart of getDataPointWidth.
	 */
	float getDataPointDepth();
}
