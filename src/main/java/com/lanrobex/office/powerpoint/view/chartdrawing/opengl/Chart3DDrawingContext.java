/*
 * A 3D chart context that forwards theme, color scheme, chart style and graphics context lookups
 * to a wrapped chart context on every call. It adds the graphics model and data point model
 * supplied at construction, so drawings get both the shared chart settings and the per-chart
 * models from one object.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.chartspace.IChartStyle;
import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.view.chartdrawing.IChartContext;
import com.lanrobex.office.powerpoint.view.chartdrawing.IChartDataPointModel;
import com.lanrobex.office.powerpoint.view.chartdrawing.IChartGraphicsModel;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

/**
 * Chart 3D Drawing Context
 *
 */
public class Chart3DDrawingContext implements IChart3DContext {

    private IChartGraphicsModel graphicsModel;

    private IChartDataPointModel dataPointModel;

    private IChartContext base;

    /**
     * None of the three arguments is checked for null here; a null base shows up only when one of
     * the forwarding getters is called.
     */
    public Chart3DDrawingContext(IChartContext base,IChartGraphicsModel graphicsModel, IChartDataPointModel dataPointModel) {
        this.base = base;
        this.graphicsModel = graphicsModel;
        this.dataPointModel = dataPointModel;
    }

    @Override
    public GraphicsContext getGraphicsContext() {
        return this.base.getGraphicsContext();
    }

    @Override
    public Theme getTheme() {
        return this.base.getTheme();
    }

    @Override
    public ColorScheme getColorScheme() {
        return this.base.getColorScheme();
    }

    @Override
    public IChartStyle getChartStyle() {
        return this.base.getChartStyle();
    }

    @Override
    public IChartGraphicsModel getGraphicsModel() {
        return this.graphicsModel;
    }

    @Override
    public IChartDataPointModel getDataPointModel() {
        return this.dataPointModel;
    }

}
