/*
 * Adds getters for a gap width and a gap depth to the data point model.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import com.lanrobex.office.powerpoint.view.chartdrawing.IChartDataPointModel;

public interface IBarChartDataPointModel extends IChartDataPointModel {

	float getDataPointGapWidth();
	
	float getDataPointGapDepth();
}
