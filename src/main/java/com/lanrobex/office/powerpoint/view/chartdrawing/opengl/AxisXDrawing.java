/*
 * An axis drawing for the X axis whose constructor only passes the 3D context up to the axis
 * drawing base.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import com.lanrobex.office.powerpoint.model.chartspace.IChartAxis;

/**
 * XAxis Drawing
 *
 */
public class AxisXDrawing extends AxisDrawingBase {
    private IChartAxis axis;

    public AxisXDrawing(IChart3DContext drawingContex) {
        super(drawingContex);
    }


}
