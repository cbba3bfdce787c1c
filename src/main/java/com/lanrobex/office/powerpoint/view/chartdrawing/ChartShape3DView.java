/*
 * A base for 3D chart views that passes construction straight to ChartShapeView and adds
 * buildChartDrawingContext, which returns a new IChartContext combining the graphics context, the
 * sheet's theme, the color scheme and the chart's shape style.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import com.lanrobex.office.powerpoint.model.objects.Sheet;
import com.lanrobex.office.powerpoint.model.shape.ChartShape;
import com.lanrobex.office.powerpoint.view.ChartShapeView;
import com.lanrobex.office.powerpoint.view.IGroupScaleProvider;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

public abstract class ChartShape3DView extends ChartShapeView {
    public ChartShape3DView(GraphicsContext graphicsContext, Sheet sheet, ChartShape shape, IGroupScaleProvider groupScale) {
        super(graphicsContext, sheet, shape, groupScale);
    }

    protected IChartContext buildChartDrawingContext() {
        return new ChartDrawingContext(getGraphicsContext(), getSheet().getTheme(),
                getColorScheme(),
                getShape().getChartShapeStyle());
    }
}
