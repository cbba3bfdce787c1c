/*
 * An Android view that shows one ExcelChart built from a workbook chart. It keeps the chart's
 * bounds equal to the view's size and forwards scroll positions to it. setChart loads a chart and
 * remembers the sheet indices for callers, and chartEdited rebuilds the drawing from the same
 * stored chart object. Each change resets the bounds and requests a redraw.
 */
package com.lanrobex.sdk.view.excel.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.lanrobex.sdk.view.excel.util.UnitsConverter;
import com.lanrobex.sdk.view.excel.view.ZoomView;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;

public class ChartView extends ZoomView {
    protected int m_sheetIndex = 0;
    protected int m_activSheetIndex = 0;
    protected boolean m_bGoBack = false;
    /**
     * This is kept so that chartEdited can rebuild from the same object.
     */
    protected HSSFChart2 m_hssfChart = null;
    protected HSSFWorkbook m_workbook = null;
    protected ExcelChart m_chart = null;
    protected UnitsConverter _unitConverter;
    int _zoomPercent = 75;

    public ChartView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Before layout the view usually reports zero size, so the bounds set here are empty until
        // onSizeChanged sets the real ones.
        createChart();
    }

    protected void createChart() {
        m_chart = new ExcelChart();
        m_chart.setBounds(getRect());
        invalidate();
    }

    public int getActiveSheetIndex() {
        return m_activSheetIndex;
    }

    public int getSheetIndex() {
        return m_sheetIndex;
    }

    public boolean handleBack() {
        return m_bGoBack;
    }

    public void setChart(HSSFWorkbook wookbook, HSSFChart2 chart, int sheetIndex, int activeSheetIndex) {
        m_sheetIndex = sheetIndex;
        m_activSheetIndex = activeSheetIndex;
        m_hssfChart = chart;
        m_chart.init(wookbook, m_hssfChart, sheetIndex);
        m_chart.setBounds(getRect());
        invalidate();
    }

    public void setGoBackFlag(boolean bGo) {
        m_bGoBack = bGo;
    }

    public void chartEdited() {
        m_chart.changeChart(m_hssfChart);
        m_chart.setBounds(getRect());
        invalidate();
    }

    public HSSFChart2 getChart() {
        return m_hssfChart;
    }

    @Override
    public int getMaxScrollX() {
        return m_chart.getMaxScrollX();
    }

    @Override
    public int getMaxScrollY() {
        return m_chart.getMaxScrollY();
    }

    public Rect getRect() {
        // The rect is in the view's own coordinates, matching the canvas passed to onDraw.
        return new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // The base view draws first so the chart paints over it.
        super.onDraw(canvas);
        if (m_chart != null)
            m_chart.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (m_chart != null) {
            m_chart.setBounds(getRect());
            invalidate();
        }
    }

    @Override
    public void scrollTo(final int dstX, final int dstY) {
        // The previous position is kept so the chart update and redraw are skipped when clamping
        // leaves the position unchanged.
        int oldDragX = scrollX, oldDragY = scrollY;

        scrollX = dstX;
        scrollY = dstY;

        // ensure we're not out of bounds
        validateScroll();

        if (scrollX != oldDragX || scrollY != oldDragY) {
            m_chart.setScrollX(scrollX);
            m_chart.setScrollY(scrollY);
            // postInvalidate requests the redraw and, unlike invalidate, may be called off the UI
            // thread.
            postInvalidate();
        }
    }

    private static final int MAX_ZOOM = 150;
    private static final int MIN_ZOOM = 25;
    private static final int ZOOM_STEP = 25;

    public void setZoom(final int percents) {
    }

    @Override
    public void setZoom(final int percents, final int basePixX, final int basePixY) {
    }

    @Override
    public void zoomIn() {
         // Asks for one ZOOM_STEP above _zoomPercent, so 75 becomes 100.
         setZoom(_zoomPercent + ZOOM_STEP);
    }

    @Override
    public void zoomOut() {
        // Asks for one ZOOM_STEP below _zoomPercent, so 75 becomes 50.
        setZoom(_zoomPercent - ZOOM_STEP);
    }
}
