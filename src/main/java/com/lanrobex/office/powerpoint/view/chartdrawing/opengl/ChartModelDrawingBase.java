/*
 * Base for a chart model drawing that owns the series container and three wall drawings (side,
 * back and floor), all built in the constructor. Each lifecycle call is passed on to the walls.
 * onCreate opens the close guard first, drawing goes floor, back, then side, and onDestroy frees
 * the walls before closing the guard. Subclasses supply the axis wrapper the walls are built with.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeriesContainer;

import javax.microedition.khronos.opengles.GL10;

import javax.annotation.Nonnull;

/**
 * This class defines a chart model. For example, a column model. A area model.
 * A line model etc.
 * 
 */
public abstract class ChartModelDrawingBase extends Chart3DDrawingBase {

    private ChartSeriesContainer seriesContainer;
    private WallSideDrawing sideWallDrawing;
    private WallBackDrawing backWallDrawing;
    private WallFloorDrawing floorWallDrawing;

    /**
     * Constructor
     * 
     * @param drawingContex
     *            Drawing Context
     * @param seriesContainer
     *            series Container
     */
    public ChartModelDrawingBase(@Nonnull IChart3DContext drawingContex,
            @Nonnull ChartSeriesContainer seriesContainer) {
        super(drawingContex);
        this.seriesContainer = seriesContainer;
        // getChartAxises is called while this constructor runs, before subclass fields are
        // assigned, so an implementation must not depend on its own constructor having finished.
        this.sideWallDrawing = new WallSideDrawing(drawingContex, getChartAxises(), seriesContainer);
        this.backWallDrawing = new WallBackDrawing(drawingContex, getChartAxises(), seriesContainer);
        this.floorWallDrawing = new WallFloorDrawing(drawingContex, getChartAxises(),
                seriesContainer);
    }

    @Override
    public void onCreate(GL10 gl) {
        super.onCreate(gl);
        // create wall drawing
        this.sideWallDrawing.onCreate(gl);
        this.backWallDrawing.onCreate(gl);
        this.floorWallDrawing.onCreate(gl);
    }

    @Override
    public void onDraw(GL10 gl) {
        // Draws floor, then back, then side; this base draws no series data itself.
        this.floorWallDrawing.onDraw(gl);
        this.backWallDrawing.onDraw(gl);
        this.sideWallDrawing.onDraw(gl);
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.floorWallDrawing.onDraw(canvas);
        this.backWallDrawing.onDraw(canvas);
        this.sideWallDrawing.onDraw(canvas);
    }

    @Override
    public void onDestroy() {

        this.sideWallDrawing.onDestroy();
        this.backWallDrawing.onDestroy();
        this.floorWallDrawing.onDestroy();
        super.onDestroy();
    }

    protected ChartSeriesContainer getSeriesContainer() {
        return this.seriesContainer;
    }

    @Nonnull
    protected abstract IChartAxisWrapper getChartAxises();

}
