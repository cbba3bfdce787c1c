/*
 * A chart drawing for an axis that holds an axis field and, on creation, only runs the base class
 * setup, which opens the close guard.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import com.lanrobex.office.powerpoint.model.chartspace.IChartAxis;

import javax.microedition.khronos.opengles.GL10;

/**
 * Axis Drawing Base class.
 *
 */
public class AxisDrawingBase extends Chart3DDrawingBase{
    private IChartAxis axis;

    public AxisDrawingBase(IChart3DContext drawingContex) {
        super(drawingContex);
    }

    @Override
    public void onCreate(GL10 gl) {
        super.onCreate(gl);
    }
}
