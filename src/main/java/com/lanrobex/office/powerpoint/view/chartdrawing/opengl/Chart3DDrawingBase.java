/*
 * Base for the OpenGL chart drawings: it holds the chart context and a close guard that follows
 * the create and destroy lifecycle. It also offers helpers that wrap arrays into NIO buffers for
 * GL, and helpers that turn themed line or fill properties into a GL line width and current color.
 * Subclasses call super.onCreate to open the guard and super.onDestroy to close it. Finalization
 * warns when the guard is still open and then runs onDestroy. Both onDraw methods do nothing here.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import android.graphics.Canvas;
import android.graphics.Color;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.ColorSchemeStyleColorOverride;
import com.lanrobex.office.powerpoint.model.style.ThemedFillProperty;
import com.lanrobex.office.powerpoint.model.style.ThemedLineProperties;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.getter.LinePropertiesGetter;
import com.lanrobex.office.powerpoint.view.chartdrawing.IChartContext;
import com.lanrobex.office.powerpoint.view.opengl.BufferUtil;
import com.lanrobex.office.util.CloseGuard;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

import javax.annotation.Nonnull;

/**
 * Chart 3D Drawing Base class.
 *
 */
public abstract class Chart3DDrawingBase implements IChart3DDrawing {

    /**
     * drawingContex
     */
    private IChartContext drawingContex;

    /**
     * closeGuard
     */
    private CloseGuard closeGuard;

    /**
     * @param drawingContex
     *            the drawing context.
     */
    public Chart3DDrawingBase(@Nonnull IChartContext drawingContex) {

        this.drawingContex = drawingContex;
        // The guard is taken here but opened only in onCreate, with onDestroy named as the call
        // that must close it.
        this.closeGuard = CloseGuard.get();
    }

    @Override
    public void onCreate(GL10 gl) {
        this.closeGuard.open("onDestroy");
    }

    @Override
    public void onDraw(GL10 gl) {

    }

    @Override
    public void onDraw(Canvas canvas) {

    }

    @Override
    public void onDestroy() {

        this.closeGuard.close();

    }

    /**
     * When the object is collected, the guard warns if it is still open and onDestroy then runs
     * anyway; super.finalize runs in the finally block even if either step throws.
     */
    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            if (this.closeGuard != null)
            {
                this.closeGuard.warnIfOpen();
            }

            this.onDestroy();
        }
        finally
        {
            super.finalize();
        }
    }

    /**
     * 创建GL buffer
     * 
     * @param vertices
     * @return
     */
    protected ShortBuffer createBuffer(short[] vertices) {
        return BufferUtil.createBuffer(vertices);
    }

    /**
     * 创建GL buffer
     * 
     * @param vertices
     * @return
     */
    protected IntBuffer createBuffer(int[] vertices) {
        return BufferUtil.createBuffer(vertices);
    }

    /**
     * 创建GL buffer
     * 
     * @param vertices
     * @return
     */
    protected FloatBuffer createBuffer(float[] vertices) {
        return BufferUtil.createBuffer(vertices);
    }

    /**
     * 设置线条属性包括宽度和颜色等
     * 
     * @param gl
     * @param lineProperties
     * @param chartContext
     */
    protected void setLinePropertiesInGL(GL10 gl, ThemedLineProperties lineProperties, IChartContext chartContext) {
        // The themed line is resolved against the context theme. When the line carries a style
        // color, the scheme is wrapped so that this color overrides the chart context scheme when
        // the fill color is turned into ARGB.
        LinePropertiesGetter line = lineProperties.getLineProperties(chartContext
                .getTheme());
        ColorProperty styleColor = lineProperties.getStyleColor();

        ColorScheme clrm = chartContext.getColorScheme();
        if (styleColor != null) {
            clrm = new ColorSchemeStyleColorOverride(clrm, styleColor);
        }
        // line width
        gl.glLineWidth(chartContext.getGraphicsContext().getPixelInEMUSExtract(
                line.getWidth()));

        // line color
        FillProperty fill = line.getFill();
        // Only a SolidFill sets a color from the data. Its ARGB int is split into channels scaled
        // to 0..1, so 0x80FF0000 gives (1, 0, 0, about 0.502). Any other fill type falls back to
        // opaque mid grey.
        if (FillProperty.SolidFill.class.isInstance(fill)) {
            FillProperty.SolidFill solidFill = (FillProperty.SolidFill) fill;
            int color = solidFill.getFillColor().getARGB(clrm);
            gl.glColor4f(Color.red(color) / 255.0f, Color.green(color) / 255.0f,
                    Color.blue(color) / 255.0f, Color.alpha(color) / 255.0f);
        } else {
            gl.glColor4f(0.5f, 0.5f, 0.5f, 1);
        }
    }

    /**
     * 设置填充属性
     * 
     * @param gl
     * @param fillProperty
     * @param chartContext
     */
    protected void setFillPropertyInGL(GL10 gl, ThemedFillProperty fillProperty, IChartContext chartContext) {
        FillProperty fill = fillProperty.getFillProperty(chartContext.getTheme());
        ColorProperty styleColor = fillProperty.getStyleColor();

        ColorScheme clrm = chartContext.getColorScheme();
        if (styleColor != null) {
            clrm = new ColorSchemeStyleColorOverride(clrm, styleColor);
        }
        // Unlike the line helper, this one forces alpha to 1, so 0x80FF0000 draws as opaque (1, 0,
        // 0, 1); any fill that is not a SolidFill is drawn opaque red.
        if (FillProperty.SolidFill.class.isInstance(fill)) {
            FillProperty.SolidFill solidFill = (FillProperty.SolidFill) fill;
            int color = solidFill.getFillColor().getARGB(clrm);
            gl.glColor4f(Color.red(color) / 255.0f, Color.green(color) / 255.0f,
                    Color.blue(color) / 255.0f, 1.0f);
        } else {
            gl.glColor4f(1, 0, 0, 1);
        }
    }

}
