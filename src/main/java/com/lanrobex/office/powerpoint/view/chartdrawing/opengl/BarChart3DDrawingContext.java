/*
 * A 3D chart context for bar charts: the constructor accepts only bar-specific graphics and data
 * point models, so the getters can narrow the base class results with casts.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import com.lanrobex.office.powerpoint.view.chartdrawing.IChartContext;

/**
 * Bar Chart 3D Drawing Context
 *
 */
public class BarChart3DDrawingContext extends Chart3DDrawingContext implements IBarChart3DContext {

    public BarChart3DDrawingContext(IChartContext base,IBarChartGraphicsModel graphicsModel, IBarChartDataPointModel dataPointModel) {
        super(base, graphicsModel, dataPointModel);
    }

    @Override
    public IBarChartGraphicsModel getGraphicsModel() {
        // The cast holds because the base stores only the models that this constructor passed in.
        return (IBarChartGraphicsModel) super.getGraphicsModel();
    }

    @Override
    public IBarChartDataPointModel getDataPointModel() {
        return (IBarChartDataPointModel) super.getDataPointModel();
    }
}
