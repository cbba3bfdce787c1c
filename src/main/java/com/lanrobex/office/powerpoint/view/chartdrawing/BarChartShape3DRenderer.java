/*
 * Renders a 3D bar chart with OpenGL ES 1.x and also serves as the size and data-point model the
 * drawing context queries. Gaps and the series and category counts are read once at construction.
 * Each surface size change recomputes bar width, bar depth and chart depth, sets the perspective
 * camera, and creates a fresh ChartBar3DDrawing. Frame and canvas drawing delegate to that drawing
 * object, so onSurfaceChanged must run before either.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import android.graphics.Canvas;
import android.opengl.GLU;

import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeriesContainer;
import com.lanrobex.office.powerpoint.properties.ext.BarDirection;
import com.lanrobex.office.powerpoint.properties.ext.BarGrouping;
import com.lanrobex.office.powerpoint.view.chartdrawing.opengl.BarChart3DDrawingContext;
import com.lanrobex.office.powerpoint.view.chartdrawing.opengl.ChartBar3DDrawing;
import com.lanrobex.office.powerpoint.view.chartdrawing.opengl.IBarChart3DContext;
import com.lanrobex.office.powerpoint.view.chartdrawing.opengl.IBarChartDataPointModel;
import com.lanrobex.office.powerpoint.view.chartdrawing.opengl.IBarChartGraphicsModel;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import javax.annotation.Nonnegative;

/**
 * 处理DrawingML的柱状图表渲染（3D）。
 */
public class BarChartShape3DRenderer extends AbstractShape3DRenderer implements
		IBarChartGraphicsModel, IBarChartDataPointModel {

	private BarChartShape3D barChartShape;
	private IBarChart3DContext chartContext;
	private ChartBar3DDrawing drawing;

	private int seriesCount;
	private int categoryCount;
	private float gapWidth;
	private float gapDepth;
	private int viewportWidth;
	private int viewportHeight;
	private float chartDrawingWidth;
	private float chartDrawingHeight;
	private float chartDrawingDepth;
	private float dataPointWidth;
	private float dataPointDepth;
	
	/**
	 * This renderer is passed twice to the drawing context, once as the graphics model and once as
	 * the data-point model.
	 */
	public BarChartShape3DRenderer(BarChartShape3D barChartShape, IChartContext chartContext) {
		super(barChartShape);
		this.barChartShape = barChartShape;
		this.chartContext = new BarChart3DDrawingContext(chartContext, this, this);
		initProps();
	}
	
	/**
	 * Gaps arrive as percents and are stored as fractions, so 150 becomes 1.5.
	 */
	private void initProps(){
		// Gap properties.
		gapDepth = barChartShape.getGapDepth() / (float) 100;
		gapWidth = barChartShape.getGapWidth() / (float) 100;

		// Series and category counts.
		ChartSeriesContainer series = barChartShape.getSeries();
		seriesCount = series.getChartSeries().size();
		categoryCount = series.getCategoriesData().length;
	}
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glClearColor(1, 1, 1, 0);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearDepthf(1f);
		gl.glDisable(GL10.GL_BLEND);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_DONT_CARE);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
			viewportWidth = width;
			viewportHeight = height;
			BarDirection barDirection = barChartShape.getBarDirection();
			BarGrouping barGrouping = barChartShape.getBarGrouping();

			// The model fills the viewport. Categories then divide the width for columns or the
			// height for horizontal bars; this is float division, so zero categories gives
			// infinity rather than an exception.
			chartDrawingWidth = width;
			chartDrawingHeight = height;

			// Data point width.
		   	if(barDirection == BarDirection.Column){
		   		dataPointWidth = chartDrawingWidth / categoryCount;
		   	} else{
		   		dataPointWidth = chartDrawingHeight / categoryCount;
		   	}
			// Standard and stacked groupings give each category slot one bar plus one gap, while
			// other groupings fit every series side by side. Example: width 800, 4 categories, gap
			// 1.5 and 3 clustered series gives 200 / 4.5 ≈ 44.4; standard gives 200 / 2.5 = 80.
			if (barGrouping == BarGrouping.Standard
					|| barGrouping == BarGrouping.Stacked
					|| barGrouping == BarGrouping.PercentStacked) {
				dataPointWidth /= (1 + gapWidth);
			} else {
				dataPointWidth /= (seriesCount + gapWidth);
			}
			// Data point depth.
			dataPointDepth = dataPointWidth * depthPercent;

			// Chart drawing depth.
			if (barGrouping == BarGrouping.Standard) {
				// Standard grouping gives each series its own row along the depth: bar depth 80, 3
				// series and gap depth 1.5 give 80 × 3 × 2.5 = 600.
				chartDrawingDepth = dataPointDepth * seriesCount * (1 + gapDepth);
			} else {
				chartDrawingDepth = dataPointDepth * (1 + gapDepth);
			}

			gl.glViewport(0 , 0 , viewportWidth, viewportHeight);
			
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity();
			
			float centerX = viewportWidth / (float) 2;
			float centerY = viewportHeight / (float) 2;
			// At this distance half the viewport height spans half the vertical field of view, so
			// the z = 0 plane fills the viewport. With height 600 and perspective 15 this is 300 /
			// tan(7.5°) ≈ 2279.
			float eyeZ = (float)(centerY / Math.tan(Math.toRadians(perspective / 2)));
			
			// The near and far planes leave 10 units of margin in front of z = 0 and beyond the
			// chart depth.
			GLU.gluPerspective(gl, perspective , (float)width/ (float)height, eyeZ - 10 , eyeZ + chartDrawingDepth + 10);
			GLU.gluLookAt(gl, centerX, centerY, eyeZ, centerX, centerY, 0, 0, 1, 0);
			
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();
			
			// Recreated on every size change, replacing any previous drawing.
			drawing = new ChartBar3DDrawing(chartContext, barChartShape);
			drawing.onCreate(gl);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT); 
		gl.glClearDepthf(1.0f);
		
		// Resets the modelview matrix, the mode onSurfaceChanged leaves current, so transforms
		// don't pile up across frames.
		gl.glLoadIdentity();
		
		drawing.onDraw(gl);
		gl.glDisable(GL10.GL_LIGHTING);
	}

	@Override
	public void onExternal2DDrawing(Canvas canvas) {
		super.onExternal2DDrawing(canvas);
		drawing.onDraw(canvas);
	}

	@Override
	public @Nonnegative float getModelWidth() {
		return chartDrawingWidth;
	}

	@Override
	public @Nonnegative float getModelHeight() {
		return chartDrawingHeight;
	}

	@Override
	public @Nonnegative float getModelDepth() {
		return chartDrawingDepth;
	}

	@Override
	public int getCategoryCount() {
		return categoryCount;
	}

	@Override
	public int getSeriesCount() {
		return seriesCount;
	}

	@Override
	public float getDataPointWidth() {
		return dataPointWidth;
	}

	@Override
	public float getDataPointDepth() {
		return dataPointDepth;
	}

	@Override
	public float getDataPointGapWidth() {
		return gapWidth;
	}

	@Override
	public float getDataPointGapDepth() {
		return gapDepth;
	}
}
