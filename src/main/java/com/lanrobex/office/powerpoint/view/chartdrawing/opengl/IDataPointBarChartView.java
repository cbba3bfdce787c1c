/*
 * Declares depth measurements for a series model and for the whole model, plus a factory for data
 * point drawings.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import com.lanrobex.office.powerpoint.view.chartdrawing.IChartDataPointModel;

public interface IDataPointBarChartView {

    float measureDataPointDepth(IChartDataPointModel seriesModel);

    float measureModelDepth();

    DataPointDrawingBase createDataPointDrawing();

}
