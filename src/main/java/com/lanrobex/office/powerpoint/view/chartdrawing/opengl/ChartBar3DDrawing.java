/*
 * Builds a 3D column or bar chart as a list of box drawings, one per data value, and passes the GL
 * lifecycle to them after the walls handled by the model base. The constructor does all the
 * geometry work. It picks the horizontal axis from the bar direction, reads the value axis tick
 * range and maps each value onto the model height (columns) or width (bars). It places each box
 * across categories and in depth according to the grouping, and picks a fill per series. The
 * lifecycle methods then only walk the stored list.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.model.chartspace.IChartAxis;
import com.lanrobex.office.powerpoint.model.chartspace.IChartAxisScaling;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeriesContainer;
import com.lanrobex.office.powerpoint.model.style.ThemedFillProperty;
import com.lanrobex.office.powerpoint.properties.ext.BarDirection;
import com.lanrobex.office.powerpoint.properties.ext.BarGrouping;
import com.lanrobex.office.powerpoint.view.chartdrawing.BarChartShape3D;
import com.lanrobex.office.powerpoint.view.opengl.Vertex;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Chart Bar Drawing
 * 
 *
 */
public class ChartBar3DDrawing extends ChartModelDrawingBase implements IChartAxisWrapper {

    /**
     * Set by the constructor from the bar direction and returned through the axis wrapper getters
     * below.
     */
    private IChartAxis xAxis;
    private IChartAxis yAxis;
    private IChartAxis zAxis;
    private IBarChart3DContext drawingContex;
    private BarChartShape3D barChartShape;

    /**
     * Holds one box drawing per series value, added in series-major order; every lifecycle method
     * visits the boxes in that order.
     */
    private List<DataPointDrawingBase> datapoints;

    /**
     * Constructor
     * 
     * @param drawingContex
     *            chart context object.
     * @param barChartShape
     *            The Bar chart shape definition.
     */
    public ChartBar3DDrawing(@Nonnull IBarChart3DContext drawingContex,
            @Nonnull BarChartShape3D barChartShape) {
        // The series container is checked for null before the base constructor builds the walls
        // with it. Category and value axes are required below, while the series axis may be null.
        super(drawingContex, Preconditions.checkNotNull(barChartShape.getSeries()));
        this.drawingContex = drawingContex;
        this.barChartShape = barChartShape;

        ChartSeriesContainer series = getSeriesContainer();
        IChartAxis catAxis = Preconditions.checkNotNull(barChartShape.getCategoryAxis());
        IChartAxis xValAxis = Preconditions.checkNotNull(barChartShape.getValueAxis());
        IChartAxis zValAxis = barChartShape.getSeriesAxis();

        // Columns run the category axis horizontally and the values vertically; for horizontal
        // bars the two are swapped. The z axis is the series axis in both cases.
        if (barChartShape.getBarDirection() == BarDirection.Column) {
            this.xAxis = catAxis;
            this.yAxis = xValAxis;
        }
        else {
            this.xAxis = xValAxis;
            this.yAxis = catAxis;
        }
        this.zAxis = zValAxis;
        barChartShape.getShapeType();
        this.datapoints = new ArrayList<DataPointDrawingBase>();

        double[][] data = series.getSeriesData();
        // Value coordinates are scaled between the value axis min and max ticks. If the two ticks
        // are equal, the range is zero and the divisions below produce infinite or NaN
        // coordinates.
        IChartAxisScaling.IScalingTick ticks = xValAxis.getTick(series);
        double max = ticks.getMaxTick();
        double min = ticks.getMinTick();
        double range = max - min;

        IBarChartDataPointModel dataPointModel = drawingContex.getDataPointModel();
        IBarChartGraphicsModel graphicsModel = drawingContex.getGraphicsModel();

        int catCount = dataPointModel.getCategoryCount();
        int serCount = dataPointModel.getSeriesCount();

        BarGrouping group = barChartShape.getBarGrouping();

        // catXPose is the value where the category axis crosses the value axis, and catXYValue is
        // its height in the model. For example, with ticks -50..50 and a model height of 10, a
        // crossing at 0 maps to 5.
        double catXPose = catAxis.axisCrossesAt(series);
        float catXYValue = (float) ((catXPose - min) / range * graphicsModel.getModelHeight()); // the
                                                                                                // cat-x-axis
                                                                                                // Y

        float[] catWithPositivePostiveValue = new float[catCount];
        float[] catWithNegativeNegtiveValue = new float[catCount];

        if (barChartShape.getBarDirection() == BarDirection.Column) {
            for (int i = 0; i < data.length; i++) {
                double[] serData = data[i];
                for (int k = 0; k < serData.length; k++) {
                    double datapoint = serData[k];
                    // The fill depends only on the series index, so every box of a series shares
                    // one fill style.
                    ThemedFillProperty fillProperty = this.drawingContex.getChartStyle()
                            .get3DFillDataPointFillStyle(i, series.getMaxSeriesIndex());
                    float xPose = computeColumnDataPointX(group, graphicsModel, dataPointModel,
                            k, i, serCount);
                    float zPose = computeDataPointZ(group, graphicsModel, dataPointModel, i);
                    float y0 = 0.0f, y1 = 0.0f;

                    // Stacked and PercentStacked both stack raw values: a positive value grows
                    // upward from the positive total, a negative one downward from the negative
                    // total. With ticks 0..100 and a model height of 10, a first value of 30 spans
                    // 0 to 3, and a next value of 20 in that category spans 3 to 5.
                    if (group == BarGrouping.Stacked || group == BarGrouping.PercentStacked) {
                        if (datapoint >= 0) {
                            float fromValue = catWithPositivePostiveValue[k];
                            y0 = (float) ((fromValue - min) / range * graphicsModel.getModelHeight());
                            y1 = (float) ((fromValue + datapoint - min) / range * graphicsModel
                                    .getModelHeight());
                            catWithPositivePostiveValue[k] += datapoint;
                        }
                        else {
                            float fromValue = catWithNegativeNegtiveValue[k];
                            y0 = (float) ((fromValue + datapoint - min) / range * graphicsModel
                                    .getModelHeight());
                            y1 = (float) ((fromValue - min) / range * graphicsModel
                                    .getModelHeight());
                            catWithNegativeNegtiveValue[k] += datapoint;
                        }
                    }
                    else {
                        // Unstacked boxes grow from the category axis line. With ticks -50..50, a
                        // height of 10 and the axis crossing at 0, a value of 30 spans 5 to 8 and
                        // a value of -20 spans 3 to 5, so y0 stays below y1.
                        if (datapoint >= catXPose) {
                            y0 = catXYValue;
                            y1 = (float) ((datapoint - min) / range * graphicsModel
                                    .getModelHeight());
                        }
                        else {
                            y0 = (float) ((datapoint - min) / range * graphicsModel.getModelHeight());
                            y1 = catXYValue;
                        }
                    }
                    // The two corners span one data point width along x and one data point depth
                    // toward negative z, starting from zPose.
                    Vertex lbf = new Vertex(xPose, y0, zPose);
                    Vertex rtb = new Vertex(xPose + graphicsModel.getDataPointWidth(), y1, zPose
                            - graphicsModel.getDataPointDepth());

                    datapoints.add(new DataPointBoxDrawing(this.drawingContex, fillProperty, lbf,
                            rtb));

                }
            }
        }
        else {
            // the cat-axis X, the value axis runs along the model width here
            float catYXValue = (float) ((catXPose - min) / range * graphicsModel.getModelWidth());
            // This branch mirrors the column branch with x and y swapped. Values map onto the
            // model width, and the box position across categories comes from computeBarDataPointY.
            for (int i = 0; i < data.length; i++) {
                double[] serData = data[i];
                for (int k = 0; k < serData.length; k++) {
                    double datapoint = serData[k];

                    ThemedFillProperty fillProperty = this.drawingContex.getChartStyle()
                            .get3DFillDataPointFillStyle(i, series.getMaxSeriesIndex());
                    float yPose = computeBarDataPointY(group, graphicsModel, dataPointModel, k, i,
                            serCount);
                    float zPose = computeDataPointZ(group, graphicsModel, dataPointModel, i);
                    float x0 = 0.0f, x1 = 0.0f;

                    if (group == BarGrouping.Stacked || group == BarGrouping.PercentStacked) {
                        if (datapoint >= 0) {
                            float fromValue = catWithPositivePostiveValue[k];
                            x0 = (float) ((fromValue - min) / range * graphicsModel.getModelWidth());
                            x1 = (float) ((fromValue + datapoint - min) / range * graphicsModel
                                    .getModelWidth());
                            catWithPositivePostiveValue[k] += datapoint;
                        }
                        else {
                            float fromValue = catWithNegativeNegtiveValue[k];
                            x0 = (float) ((fromValue + datapoint - min) / range * graphicsModel
                                    .getModelWidth());
                            x1 = (float) ((fromValue - min) / range * graphicsModel.getModelWidth());
                            catWithNegativeNegtiveValue[k] += datapoint;
                        }
                    }
                    else {
                        if (datapoint >= catXPose) {
                            x0 = catYXValue;
                            x1 = (float) ((datapoint - min) / range * graphicsModel.getModelWidth());
                        }
                        else {
                            x0 = (float) ((datapoint - min) / range * graphicsModel.getModelWidth());
                            x1 = catYXValue;
                        }
                    }
                    Vertex lbf = new Vertex(x0, yPose, zPose);
                    Vertex rtb = new Vertex(x1, yPose + graphicsModel.getDataPointWidth(), zPose
                            - graphicsModel.getDataPointDepth());

                    datapoints.add(new DataPointBoxDrawing(this.drawingContex, fillProperty, lbf,
                            rtb));

                }
            }

        }

    }

    /**
     * Each category slot holds its boxes plus one gap, with half a gap before the first box; the
     * gap is the gap width factor times the box width. With box width 1 and a gap of 1.5, a
     * clustered chart of 3 series puts category 2, series 1 at 4.5*2 + 0.75 + 1 = 10.75. Other
     * groupings put every series of category 2 at 2.5*2 + 0.75 = 5.75 and separate them by
     * stacking or depth.
     */
    private static float computeColumnDataPointX(BarGrouping group,
            IBarChartGraphicsModel graphicsModel, IBarChartDataPointModel dataPointModel,
            int catIndex, int seriIndex, int serCount) {
        float gapWidth = dataPointModel.getDataPointGapWidth() * graphicsModel.getDataPointWidth(); // gapWidth
                                                                                                    // is
                                                                                                    // %
        switch (group) {
            default: {
                float width = graphicsModel.getDataPointWidth() + gapWidth;
                return width * catIndex + gapWidth / 2;
            }
            case Clustered: {
                float width = graphicsModel.getDataPointWidth() * serCount + gapWidth;
                return width * catIndex + gapWidth / 2 + seriIndex
                        * graphicsModel.getDataPointWidth();
            }
        }
    }

    /**
     * Uses the same slot layout as computeColumnDataPointX, applied to the y axis for horizontal
     * bars.
     */
    private static float computeBarDataPointY(BarGrouping group,
            IBarChartGraphicsModel graphicsModel, IBarChartDataPointModel dataPointModel,
            int catIndex, int seriIndex, int serCount) {
        float gapWidth = dataPointModel.getDataPointGapWidth() * graphicsModel.getDataPointWidth(); // gapWidth
                                                                                                    // is
                                                                                                    // %
        switch (group) {
            default: {
                float width = graphicsModel.getDataPointWidth() + gapWidth;
                return width * catIndex + gapWidth / 2;
            }
            case Clustered: {
                float width = graphicsModel.getDataPointWidth() * serCount + gapWidth;
                return width * catIndex + gapWidth / 2 + seriIndex
                        * graphicsModel.getDataPointWidth();
            }
        }
    }

    /**
     * Only the Standard grouping gives each series its own row in depth, stepping one gap plus one
     * box depth back per series. With depth 1 and a gap factor of 0.5, series 2 starts at -(0.25 +
     * 2*1.5) = -3.25. Every other grouping puts all series at -gapDepth/2.
     */
    private static float computeDataPointZ(BarGrouping group,
            IBarChartGraphicsModel graphicsModel, IBarChartDataPointModel dataPointModel,
            int seriIndex) {
        float gapDepth = dataPointModel.getDataPointGapDepth() * graphicsModel.getDataPointDepth(); // gapDepth
                                                                                                    // is
                                                                                                    // %
        switch (group) {
            default: {
                return -(gapDepth * 0.5f);
            }
            case Standard: {
                float width = gapDepth + graphicsModel.getDataPointDepth();
                return -(gapDepth * 0.5f + seriIndex * width);
            }
        }
    }

    @Override
    public void onCreate(GL10 gl) {
        super.onCreate(gl);
        for (DataPointDrawingBase dp : this.datapoints) {
            dp.onCreate(gl);
        }
    }

    /**
     * The base draws the walls first. The boxes are then drawn with clockwise winding treated as
     * front and back faces culled. Culling is switched off afterwards so that later drawing with
     * this GL context is not affected.
     */
    @Override
    public void onDraw(GL10 gl) {
        super.onDraw(gl);
        gl.glFrontFace(GL10.GL_CW);
        gl.glEnable(GL10.GL_CULL_FACE);
        gl.glCullFace(GL10.GL_BACK);
        for (DataPointDrawingBase dp : this.datapoints) {
            dp.onDraw(gl);
        }
        gl.glDisable(GL10.GL_CULL_FACE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (DataPointDrawingBase dp : this.datapoints) {
            dp.onDraw(canvas);
        }
    }

    /**
     * The boxes are destroyed before the base destroys the walls and closes the close guard.
     */
    @Override
    public void onDestroy() {

        for (DataPointDrawingBase dp : this.datapoints) {
            dp.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    @Nullable
    public IChartAxis getXAxis() {
        return this.xAxis;
    }

    @Override
    @Nullable
    public IChartAxis getYAxis() {
        return this.yAxis;
    }

    @Override
    @Nullable
    public IChartAxis getZAxis() {
        return this.zAxis;
    }

    /**
     * Returns this object, so the walls built by the base constructor receive this drawing as
     * their axis wrapper.
     */
    @Override
    protected IChartAxisWrapper getChartAxises() {
        return this;
    }

}
