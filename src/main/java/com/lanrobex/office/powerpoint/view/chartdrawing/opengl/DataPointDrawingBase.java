/*
 * Common supertype for per-data-point 3D shapes; it only passes the chart context on to
 * Chart3DDrawingBase.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import com.lanrobex.office.powerpoint.view.chartdrawing.IChartContext;

public abstract class DataPointDrawingBase extends Chart3DDrawingBase {

    public DataPointDrawingBase(IChartContext drawingContex) {
        super(drawingContex);
    }

}
