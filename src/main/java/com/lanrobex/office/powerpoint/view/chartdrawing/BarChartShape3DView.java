/*
 * Draws a 3D bar chart by laying out title, legend and plot area rectangles on the view, having an
 * OpenGL renderer draw the bars off-screen at the plot area's pixel size, and copying the
 * resulting pixel array into the plot area with red and blue swapped and rows flipped. The legend
 * must be laid out before the plot area, because several plot placements read the legend
 * rectangle. onDraw renders the cached frame again whenever the plot area's whole-pixel size
 * changes or no frame exists yet. Without OpenGL no frame is made, and only the base view's output
 * appears.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

import com.lanrobex.build.DebugConfig;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartAxisScaling;
import com.lanrobex.office.powerpoint.model.objects.Sheet;
import com.lanrobex.office.powerpoint.model.shape.ChartShape;
import com.lanrobex.office.powerpoint.properties.DoubleProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.ManualLayoutProperties;
import com.lanrobex.office.powerpoint.properties.ext.LayoutModeEnum;
import com.lanrobex.office.powerpoint.properties.ext.LayoutTargetEnum;
import com.lanrobex.office.powerpoint.properties.ext.LegendPosition;
import com.lanrobex.office.powerpoint.view.IGroupScaleProvider;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;
import com.lanrobex.office.powerpoint.view.opengl.OpenGLDrawing;
import com.lanrobex.office.powerpoint.view.opengl.OpenGLUnsupportedException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 3D条形图视图: 通过OpenGL绘制到缓存后显示
 */
public class BarChartShape3DView extends ChartShape3DView {
    /**
     * Holds the bar renderer; stays null when OpenGL is unsupported or its setup throws, and then
     * no frame is ever cached.
     */
    private OpenGLDrawing drawing;
    /**
     * drawingWidth and drawingHeight are the plot area size, truncated to whole pixels, that the
     * current cache was rendered for; reloadCacheIfNeeded compares them with the live size.
     */
    private int drawingWidth;
    private int drawingHeight;
    /**
     * Last rendered frame, one int color per pixel with rows of drawingWidth packed together; null
     * until a frame is produced and right after a forced reload.
     */
    private int[] cache;
    private BarChartShape3D shape;
    /**
     * Reused for every draw of the cache; init gives it the channel-swapping color filter.
     */
    private Paint paint;

    public BarChartShape3DView(GraphicsContext graphicsContext, Sheet sheet, ChartShape shape, IGroupScaleProvider groupScale) {
        super(graphicsContext, sheet, shape, groupScale);
        // The cast requires the chart model to be a BarChartShape3D; any other shape fails here
        // with ClassCastException.
        this.shape = (BarChartShape3D) getShape();

        paint = new Paint();
        IChartContext chartContext = buildChartDrawingContext();

        // Order matters: computePlotAreaLayout reads the legend rectangle for Left, Right, Top and
        // TopRight legends, and the drawing size below is taken from the resulting plot area.
        computeTitleLayout();
        computeLegendLayout();
        computePlotAreaLayout();

        drawingWidth = computeDrawingWidth();
        drawingHeight = computeDrawingHeight();

        // If OpenGL is unsupported or the constructor throws, drawing stays null; the view is
        // still built, but onDraw never gets a cache.
        if (OpenGLDrawing.isOpenGLSupported()) {
            try {
                drawing = new OpenGLDrawing(drawingWidth, drawingHeight);
                drawing.setRenderer(new BarChartShape3DRenderer(this.shape, chartContext));
            } catch (OpenGLUnsupportedException e) {
                DebugConfig.w(e);
            }
        }

        // Must run after paint is created, because init resets and configures it.
        init();
    }

    private void init() {
        // Reset clears any earlier filter or flags, so the paint carries only this filter.
        paint.reset();
        // 交换红色与蓝色通道
        float[] values = new float[]{
                0.0f, 0.0f, 1.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f, 0.0f,
                1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f};

        ColorMatrix colorMatrix = new ColorMatrix(values);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }


    /**
     * A fixed 6% of the view height, e.g. 30 px for a 500 px high view; the shape argument does
     * not change it.
     */
    public float computeAutomaticTopOffset(BarChartShape3D shape) {
        return getHeight() * 0.06f;
    }

    /**
     * <PRE>
     * 1、未考虑在多个以上的单元表中，存在相同的显示值位数。如 0.001、0.002
     * 2、无小数点时：只以默认值约束最高为3
     * </PRE>
     */
    public float computeAutomaticLeftOffset(BarChartShape3D shape) {
        ChartAxisScaling.ScalingTick scalingTick = (ChartAxisScaling.ScalingTick) shape.getValueAxis().getTick(shape.getSeries());
        // Sets the value axis font on the shared graphics context, so later text measurement also
        // uses it until another setFont.
        setFont(shape.getValueAxis().getAxisTextStyle());
        List<Double> majorTicks = scalingTick.getMajorList();
        // Starts at the smallest positive float, so with no ticks the result is just the 15 px
        // padding.
        float maxTextWidth = Float.MIN_VALUE;
        float padding = 15;
        float textWidth = 0;
        for (int i = 0; i < majorTicks.size(); i++) {
            textWidth = 0;
            double data = majorTicks.get(i);
            int tmp = (int) data;
            // Whole-number ticks are measured without decimals; the (int) cast saturates outside
            // int range, so a tick of 3e9 fails this test and takes the decimal path.
            if (data == tmp) {
                textWidth = getGraphicsContext().getFont().getTextWidth(String.valueOf(tmp));
            } else {
                // BigDecimal(double) keeps the exact binary value and throws for NaN or infinity;
                // truncating to three places turns 0.1 into "0.100" and 2.5 into "2.500".
                BigDecimal bigDecimal = new BigDecimal(data);

                textWidth = getGraphicsContext().getFont().getTextWidth(bigDecimal.setScale(3, RoundingMode.DOWN).toString());
            }
            if (maxTextWidth < textWidth) {
                maxTextWidth = textWidth;
            }
        }
        // The widest tick label plus padding becomes the plot's left offset, which leaves room for
        // the axis labels.
        return maxTextWidth + padding;
    }

    @Override
    public void computeLegendLayout() {
        // With no legend nothing is computed, and the legend rectangle keeps its previous value.
        if (getShape() == null || getShape().getChartLegend() == null) {
            return;
        }
        if (getShape().getChartLegend().getLayout() != null) {
            super.computeLegendLayout();
        } else {
            if (getShape().getSeries() == null || getShape().getSeries().getSerieData() == null) {
                return;
            }
            String[] serieData = getShape().getSeries().getSerieData();
            float maxHeight = 0;
            float maxWidth = 0;
            float totalTextWidth = 0; // 文本宽度
            for (int i = 0; i < serieData.length; i++) {
                /// 设置字体样式
                if (getShape().getChartLegend() != null && getShape().getChartLegend().getEntryTextStyle(i) != null) {
                    setFont(getShape().getChartLegend().getEntryTextStyle(i));
                }
                totalTextWidth += getGraphicsContext().getFont().getTextWidth(serieData[i]);
                if (maxHeight < getGraphicsContext().getFont().getTextHeight()) {
                    maxHeight = getGraphicsContext().getFont().getTextHeight();
                }
                if (maxWidth < getGraphicsContext().getFont().getTextWidth(serieData[i])) {
                    maxWidth = getGraphicsContext().getFont().getTextWidth(serieData[i]);
                }
            }
            // The marker's side is half the tallest entry text, e.g. 10 px for 20 px text.
            float labelLength = 0.5f * maxHeight; // "图例标识符"的长度
            // A null position throws NullPointerException in the switch; positions without a case
            // leave legend unchanged.
            switch (getShape().getChartLegend().getLegendPosition()) {
                // A vertical column against the right edge. For a 1000x500 view with 3 entries,
                // maxWidth 80 and labelLength 10: right = 980, left = 980 - 20 - 10 - 20 - 80 =
                // 850, height = 3*40 + 3*10 = 150, so top = 175 and bottom = 325.
                case Right: {
                    float legendRight = getWidth() - getWidth() * 0.02f;
                    float legendLeft = legendRight - getWidth() * 0.02f - labelLength - getWidth() * 0.02f - maxWidth;
                    float legendHeight = getHeight() * 0.08f * serieData.length + labelLength * serieData.length;
                    float legendTop = (getHeight() - legendHeight) / 2;
                    float legendBottom = legendTop + legendHeight;
                    legend = new RectF(legendLeft, legendTop, legendRight, legendBottom);
                }
                break;
                // A one-row strip that gives each entry 2% of the width plus its marker and text,
                // with 3.8% gaps at both ends and between entries. With the same view and
                // totalTextWidth 200 it is 152 + 60 + 200 + 30 = 442 wide, so left = 279; a strip
                // wider than the view gets a negative left.
                case Top: {
                    float legendTop = getHeight() * 0.035f;
                    float legendBottom = legendTop + labelLength + getHeight() * 0.030f * 2;
                    //计算宽度
                    float legendWidth = getWidth() * 0.038f * (serieData.length + 1) + getWidth() * 0.02f * serieData.length + totalTextWidth + labelLength * serieData.length;
                    //居中显示
                    float legendLeft = (getWidth() - legendWidth) / 2;
                    float legendRight = legendLeft + legendWidth;
                    legend = new RectF(legendLeft, legendTop, legendRight, legendBottom);
                }
                break;
                // Mirrors Right: the same column width, measured from a 2% left margin.
                case Left: {
                    float legendLeft = getWidth() * 0.02f;
                    float legendRight = legendLeft + getWidth() * 0.02f + labelLength + getWidth() * 0.02f + maxWidth;
                    float legendHeight = getHeight() * 0.08f * serieData.length + labelLength * serieData.length;
                    float legendTop = (getHeight() - legendHeight) / 2;
                    float legendBottom = legendTop + legendHeight;
                    legend = new RectF(legendLeft, legendTop, legendRight, legendBottom);
                    break;
                }

                // The same strip as Top, placed 3.5% of the height above the bottom edge.
                case Bottom: {
                    float legendBottom = getHeight() - getHeight() * 0.035f;
                    float legendTop = legendBottom - labelLength - getHeight() * 0.030f * 2;
                    //计算宽度
                    float legendWidth = getWidth() * 0.038f * (serieData.length + 1) + getWidth() * 0.02f * serieData.length + totalTextWidth + labelLength * serieData.length;
                    //居中显示
                    float legendLeft = (getWidth() - legendWidth) / 2;
                    float legendRight = legendLeft + legendWidth;
                    legend = new RectF(legendLeft, legendTop, legendRight, legendBottom);

                    break;
                }
                // Right's column width and height, anchored 3.5% below the top instead of centered
                // vertically.
                case TopRight: {
                    float legendRight = getWidth() - getWidth() * 0.02f;
                    float legendLeft = legendRight - getWidth() * 0.02f - labelLength - getWidth() * 0.02f - maxWidth;
                    float legendTop = getHeight() * 0.035f;
                    float legendHeight = getHeight() * 0.08f * serieData.length + labelLength * serieData.length;
                    float legendBottom = legendTop + legendHeight;
                    legend = new RectF(legendLeft, legendTop, legendRight, legendBottom);
                    break;
                }
            }
        }
    }

    @Override
    public void computePlotAreaLayout() {
        ManualLayoutProperties layoutProp = getShape().getPlotAreaLayout();
        if (layoutProp != null) {
            // A manual plot layout takes precedence; otherwise the fallback values come from the
            // DEFAULT_BARCHARTSHAPE_2D property set.
            super.computePlotAreaLayout();
        } else {
            float width = getWidth();
            float height = getHeight();
            EnumProperty<LayoutTargetEnum> targetProp = (EnumProperty<LayoutTargetEnum>) ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.LayoutTarget);
            EnumProperty<LayoutModeEnum> leftModeProp = (EnumProperty<LayoutModeEnum>) ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.LeftMode);
            EnumProperty<LayoutModeEnum> TopModeProp = (EnumProperty<LayoutModeEnum>) ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.TopMode);
            EnumProperty<LayoutModeEnum> WidthModeProp = (EnumProperty<LayoutModeEnum>) ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.WidthMode);
            EnumProperty<LayoutModeEnum> HeightModeProp = (EnumProperty<LayoutModeEnum>) ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.HeightMode);

            // Only these two values and their modes shape the result: Edge uses the value as a
            // fraction of the view for the right or bottom edge, and Factor adds it as a size to
            // plotLeft or plotTop. With width 1000, value 0.8 and plotLeft 40, Edge gives 800 and
            // Factor gives 840; any other mode leaves the edge at 0.
            DoubleProperty widthProp = (DoubleProperty) ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.Width);
            DoubleProperty heightProp = (DoubleProperty) ManualLayoutProperties.DEFAULT_BARCHARTSHAPE_2D.getProperty(ManualLayoutProperties.Height);
            // A legend position without a case leaves all four edges at 0, which gives an empty
            // plot area, a zero drawing size and no rendered frame.
            float plotLeft = 0, plotRight = 0, plotTop = 0, plotBottom = 0;

            BarChartShape3D barChartShape = (BarChartShape3D) getShape();

            if (getShape().getChartLegend() == null) {
                plotLeft = computeAutomaticLeftOffset(barChartShape);
                plotTop = computeAutomaticTopOffset(barChartShape);

                switch (WidthModeProp.getValue()) {
                    case Edge:
                        plotRight = (float) (widthProp.getValue() * width);
                        break;
                    case Factor:
                        plotRight = (float) (plotLeft + widthProp.getValue() * width);
                        break;
                }
                switch (HeightModeProp.getValue()) {
                    case Edge:
                        plotBottom = (float) (heightProp.getValue() * height);
                        break;
                    case Factor:
                        plotBottom = (float) (plotTop + heightProp.getValue() * height);
                        break;
                }
                plotArea = new RectF(plotLeft, plotTop, plotRight, plotBottom);

            } else {
                switch (getShape().getChartLegend().getLegendPosition()) {
                    // Fixed 5% top margin and 70% of the height, running to the view's right edge;
                    // the legend rectangle is not read.
                    case Bottom:
                        plotLeft = computeAutomaticLeftOffset(barChartShape);
                        plotRight = width;
                        plotTop = height * 0.05f;
                        plotBottom = plotTop + height * 0.70f;
                        break;
                    case Left:
                        // Reads the legend rectangle, so computeLegendLayout must have set it; the
                        // plot starts 1.5% of the width to its right, after the label gutter.
                        plotLeft = legend.right + getWidth() * 0.015f
                                + computeAutomaticLeftOffset(barChartShape);
                        switch (WidthModeProp.getValue()) {
                            case Edge:
                                plotRight = (float) (widthProp.getValue() * width);
                                break;
                            case Factor:
                                plotRight = (float) (plotLeft + widthProp.getValue() * width);
                                break;
                        }
                        plotTop = computeAutomaticTopOffset(barChartShape);
                        switch (HeightModeProp.getValue()) {
                            case Edge:
                                plotBottom = (float) (heightProp.getValue() * height);
                                break;
                            case Factor:
                                plotBottom = (float) (plotTop + heightProp.getValue() * height);
                                break;
                        }
                        break;
                    case Right:
                        plotLeft = computeAutomaticLeftOffset(barChartShape);
                        // Ends 2.3% of the width before the legend; the width mode is not
                        // consulted here.
                        plotRight = legend.left - getWidth() * 0.023f;
                        plotTop = computeAutomaticTopOffset(barChartShape);
                        switch (HeightModeProp.getValue()) {
                            case Edge:
                                plotBottom = (float) (heightProp.getValue() * height);
                                break;
                            case Factor:
                                plotBottom = (float) (plotTop + heightProp.getValue() * height);
                                break;
                        }
                        break;
                    case Top:
                        plotLeft = computeAutomaticLeftOffset(barChartShape);
                        plotRight = width;
                        plotTop = legend.bottom + height * 0.05f;
                        plotBottom = plotTop + height * 0.70f;
                        break;
                    case TopRight:
                        plotLeft = computeAutomaticLeftOffset(barChartShape);
                        plotRight = legend.left - width * 0.023f;
                        plotTop = legend.bottom + height * 0.05f;
                        // Shorter than Top's plot: 52.2% of the height below the legend gap.
                        plotBottom = plotTop + height * 0.522f;
                        break;
                }
                plotArea = new RectF(plotLeft, plotTop, plotRight, plotBottom);
            }

        }
    }


    @Override
    public void onStatusChanged() {
        super.onStatusChanged();
        // Same layout order as the constructor; the drawing size is not touched here, because
        // onDraw detects the new plot size and renders again.
        computeTitleLayout();
        computeLegendLayout();
        computePlotAreaLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The base view draws first, so the chart bitmap, legend and title paint over it.
        super.onDraw(canvas);
        reloadCacheIfNeeded();
        // Without a cache (no OpenGL, an empty plot area or a failed render) the legend and title
        // are skipped as well.
        if (cache != null) {
            canvas.save();
            try {
                // The cache rows are mirrored about its mid-height. The translate comes first, so
                // the flip works inside the plot area and the bitmap lands on it.
                canvas.translate(plotArea.left, plotArea.top);
                canvas.scale(1, -1, 0, drawingHeight / 2f);

                // The stride equals drawingWidth, so the array must hold at least drawingWidth *
                // drawingHeight colors.
                canvas.drawBitmap(cache, 0, drawingWidth, 0, 0, drawingWidth, drawingHeight, true, paint);
            } finally {
                // Restoring in finally keeps the translate and flip out of drawLegend and
                // drawTitle, even if the draw throws.
                canvas.restore();
            }

            drawLegend(canvas);
            drawTitle(canvas);
        }
    }


    private void reloadCacheIfNeeded() {
        // Sizes are truncated, so a plot area change smaller than a pixel does not trigger a new
        // render.
        int curWidth = computeDrawingWidth();
        int curHeight = computeDrawingHeight();
        if (drawingWidth != curWidth || drawingHeight != curHeight) {
            drawingWidth = curWidth;
            drawingHeight = curHeight;
            reloadCache();
        } else if (cache == null) {
            reloadCache();
        }
    }

    private void reloadCache() { // force reload cache
        // Cleared first so the old frame can be freed before a new one is allocated; it stays null
        // if rendering is skipped or fails.
        cache = null;
        System.gc();
        // Zero or negative sizes, e.g. from an empty or inverted plot area, skip rendering.
        if (drawingWidth > 0 && drawingHeight > 0 && drawing != null) {
            try {
                // Resizing comes first so the new frame matches the dimensions onDraw uses to draw
                // it.
                drawing.onSizeChange(drawingWidth, drawingHeight);
                cache = drawing.drawNewFrame();
            } catch (OpenGLUnsupportedException e) {
                DebugConfig.w(e);
            }
        }
    }


    private int computeDrawingWidth() {
        // The (int) cast truncates toward zero, e.g. 299.7 becomes 299, and a negative width stays
        // negative; plotArea must already be computed.
        return (int) plotArea.width();
    }

    private int computeDrawingHeight() {
        return (int) plotArea.height();
    }


}
