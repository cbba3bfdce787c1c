/*
 * Holds the corner vertices, the orientation, and the top and bottom cut fractions for a
 * pyramid-shaped data point. It uses the same defaults and [0,1] checks as the conical drawing.
 * Unlike the box and conical drawings, it takes no fill style and creates no fill shader.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import com.lanrobex.office.powerpoint.view.chartdrawing.IChartContext;
import com.lanrobex.office.powerpoint.view.opengl.Vertex;

import javax.microedition.khronos.opengles.GL10;

import com.google.common.base.Preconditions;

public class DataPointPyramidDrawing extends DataPointDrawingBase {

    private Vertex lbfVertex;

    private Vertex rtbVertex;

    private boolean upright;

    /**
     * 相对于 y-length 的百分比, in interval [0,1]
     */
    private float top;
    /**
     * 相对于 y-length 的百分比, in interval [0,1]
     */
    private float bottom;

    /**
     * Chains to upright with both fractions 0.
     */
    public DataPointPyramidDrawing(IChartContext drawingContex, Vertex lbfVertex, Vertex rtbVertex) {
        this(drawingContex, lbfVertex, rtbVertex, true);
    }

    public DataPointPyramidDrawing(IChartContext drawingContex, Vertex lbfVertex, Vertex rtbVertex,
            boolean upright) {
        this(drawingContex, lbfVertex, rtbVertex, 0, 0, upright);
    }

    public DataPointPyramidDrawing(IChartContext drawingContex, Vertex lbfVertex, Vertex rtbVertex,
            float top, float bottom) {
        this(drawingContex, lbfVertex, rtbVertex, top, bottom, true);
    }

    public DataPointPyramidDrawing(IChartContext drawingContex, Vertex lbfVertex, Vertex rtbVertex,
            float topPercent, float bottomPercent, boolean upright) {
        super(drawingContex);
        // A fraction outside [0,1] throws IllegalArgumentException before any field is assigned.
        Preconditions.checkArgument(topPercent >= 0.0f && topPercent <= 1.0f);
        Preconditions.checkArgument(bottomPercent >= 0.0f && bottomPercent <= 1.0f);

        this.lbfVertex = lbfVertex;
        this.rtbVertex = rtbVertex;
        this.top = topPercent;
        this.bottom = bottomPercent;
        this.upright = upright;
    }

    @Override
    public void onDraw(GL10 gl) {

    }
}
