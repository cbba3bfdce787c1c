/*
 * A chart context for 3D drawing that also exposes a graphics model and a data point model; the
 * bar chart context narrows both types.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import com.lanrobex.office.powerpoint.view.chartdrawing.IChartContext;
import com.lanrobex.office.powerpoint.view.chartdrawing.IChartDataPointModel;
import com.lanrobex.office.powerpoint.view.chartdrawing.IChartGraphicsModel;

public interface IChart3DContext extends IChartContext {
	
	IChartGraphicsModel getGraphicsModel();
	
	IChartDataPointModel getDataPointModel();
}
