/*
 * Builds and draws the grid lines of a 3D chart wall from two axes, a main one and a sub one, each
 * with major and minor lines, giving four line sets in all. onCreate reads each non-null axis's
 * tick steps, maps each step to a position along a subclass-given length, turns it into a
 * two-point line through a LineVertextMaker, and stores the points in a float buffer with a vertex
 * count and line style. onDraw then renders each set that was built as GL_LINES. onCreate must run
 * before onDraw; a set that was never loaded stays null and is skipped.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing.opengl;

import com.lanrobex.office.powerpoint.model.chartspace.IChartAxis;
import com.lanrobex.office.powerpoint.model.chartspace.IChartAxisScaling.IScalingTick;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeriesContainer;
import com.lanrobex.office.powerpoint.model.style.ThemedLineProperties;
import com.lanrobex.office.powerpoint.view.chartdrawing.IChartContext;
import com.lanrobex.office.powerpoint.view.opengl.Vertex;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import javax.annotation.Nonnull;

public abstract class WallDrawingBase extends Chart3DDrawingBase {
	private IChartContext drawingContex;
	protected IChartAxisWrapper chartAxises;
	protected ChartSeriesContainer seriesContainer;
	/**
	 * Each buffer stays null until its load method runs, and its count is the number of vertices
	 * in it, two per grid line.
	 */
	private FloatBuffer mainMajorVertices;
	private int mainMajorVerticesCount;
	private ThemedLineProperties mainMajorLineStyle;

	private FloatBuffer mainMinorVertices;
	private int mainMinorVerticesCount;
	private ThemedLineProperties mainMinorLineStyle;

	private FloatBuffer subMajorVertices;
	private int subMajorVerticesCount;
	private ThemedLineProperties subMajorLineStyle;

	private FloatBuffer subMinorVertices;
	private int subMinorVerticesCount;
	private ThemedLineProperties subMinorLineStyle;

	public WallDrawingBase(@Nonnull IChartContext drawingContex,
			@Nonnull IChartAxisWrapper chartAxises,
			@Nonnull ChartSeriesContainer seriesContainer) {
		super(drawingContex);
		this.drawingContex = drawingContex;
		this.chartAxises = chartAxises;
		this.seriesContainer = seriesContainer;
	}

	@Override
	public void onCreate(GL10 gl) {
		super.onCreate(gl);
		// Either axis may be null; then no lines are built for it, and its buffers stay null.
		IChartAxis mainAxis = getMainAxis();
		IChartAxis subAxis = getSubAxis();

		if (mainAxis != null) {
			// One tick object per axis serves both major and minor lines, so both sets share the
			// same min and max scaling.
			IScalingTick ticks = mainAxis.getTick(seriesContainer);

			if (mainAxis.isDrawMajorGridLines()) {
				loadMainMajorGridline(ticks);
			}

			if (mainAxis.isDrawMinorGridLines()) {
				loadMainMinorGridline(ticks);
			}
		}
		if (subAxis != null) {
			IScalingTick ticks = subAxis.getTick(seriesContainer);

			if (subAxis.isDrawMajorGridLines()) {
				loadSubMajorGridline(ticks);
			}

			if (subAxis.isDrawMinorGridLines()) {
				loadSubMinorGridline(ticks);
			}
		}

	}

	@Override
	public void onDraw(GL10 gl) {
		// Sets are issued sub before main and minor before major, so the main axis's major lines
		// are sent last.
		drawSubMinorLine(gl);
		drawSubMajorLine(gl);

		drawMainMinorLine(gl);
		drawMainMajorLine(gl);
	}

	protected abstract IChartAxis getMainAxis();

	protected abstract LineVertextMaker getMainGridlineVertextMaker();

	/**
	 * The length that the tick range from min to max is stretched over; a negative value lays the
	 * lines along the negative direction of that coordinate.
	 */
	protected abstract float getMainGridlineMaxDistance();

	protected abstract IChartAxis getSubAxis();

	protected abstract LineVertextMaker getSubGridlineVertextMaker();

	protected abstract float getSubGridlineMaxDistance();

	/**
	 * Calls getMainAxis again, which must still return the non-null axis that onCreate checked.
	 * The vertex maker and distance are fetched fresh on each load.
	 */
	private void loadMainMajorGridline(IScalingTick ticks) {
		List<Vertex> vertices = this.createTickVertices(ticks, true,
				getMainGridlineMaxDistance(), getMainGridlineVertextMaker());
		float[] verticesArray = Vertex.toFloatArray(vertices);
		mainMajorVertices = createBuffer(verticesArray);
		// The count is taken from the list, not the float array, because glDrawArrays counts
		// vertices rather than floats.
		mainMajorVerticesCount = vertices.size();
		mainMajorLineStyle = getMainAxis().getMajorGridLinesStyle(
				drawingContex.getChartStyle());
	}

	private void loadMainMinorGridline(IScalingTick ticks) {
		List<Vertex> vertices = createTickVertices(ticks, false,
				getMainGridlineMaxDistance(), getMainGridlineVertextMaker());
		float[] verticesArray = Vertex.toFloatArray(vertices);
		mainMinorVertices = createBuffer(verticesArray);
		mainMinorVerticesCount = vertices.size();
		mainMinorLineStyle = getMainAxis().getMinorGridLinesStyle(
				drawingContex.getChartStyle());
	}

	private void loadSubMajorGridline(IScalingTick ticks) {
		List<Vertex> vertices = createTickVertices(ticks, true,
				getSubGridlineMaxDistance(), getSubGridlineVertextMaker());
		float[] verticesArray = Vertex.toFloatArray(vertices);
		subMajorVertices = createBuffer(verticesArray);
		subMajorVerticesCount = vertices.size();
		subMajorLineStyle = getSubAxis().getMajorGridLinesStyle(
				drawingContex.getChartStyle());
	}

	private void loadSubMinorGridline(IScalingTick ticks) {
		List<Vertex> vertices = createTickVertices(ticks, false,
				getSubGridlineMaxDistance(), getSubGridlineVertextMaker());
		float[] verticesArray = Vertex.toFloatArray(vertices);
		subMinorVertices = createBuffer(verticesArray);
		subMinorVerticesCount = vertices.size();
		subMinorLineStyle = getSubAxis().getMinorGridLinesStyle(
				drawingContex.getChartStyle());
	}

	/**
	 * Applies the set's line style, then points GL at the buffer. The vertex-array state is
	 * disabled again so later drawing does not read this buffer.
	 */
	private void drawMainMajorLine(GL10 gl) {
		if (mainMajorVertices != null) {
			setLinePropertiesInGL(gl, mainMajorLineStyle, drawingContex);
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			// Three floats per vertex with stride 0 means the buffer must hold x, y, z back to
			// back for each vertex.
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mainMajorVertices);
			// GL_LINES joins vertices in separate pairs, so each first/second vertex pair from
			// createTickVertices becomes one segment.
			gl.glDrawArrays(GL10.GL_LINES, 0, mainMajorVerticesCount);
			gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		}
	}

	private void drawMainMinorLine(GL10 gl) {
		if (mainMinorVertices != null) {
			setLinePropertiesInGL(gl, mainMinorLineStyle, drawingContex);

			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mainMinorVertices);
			gl.glDrawArrays(GL10.GL_LINES, 0, mainMinorVerticesCount);

			gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		}
	}

	private void drawSubMajorLine(GL10 gl) {
		if (subMajorVertices != null) {
			setLinePropertiesInGL(gl, subMajorLineStyle, drawingContex);

			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, subMajorVertices);
			gl.glDrawArrays(GL10.GL_LINES, 0, subMajorVerticesCount);

			gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		}
	}

	private void drawSubMinorLine(GL10 gl) {
		if (subMinorVertices != null) {
			setLinePropertiesInGL(gl, subMinorLineStyle, drawingContex);

			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, subMinorVertices);
			gl.glDrawArrays(GL10.GL_LINES, 0, subMinorVerticesCount);

			gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		}
	}

	/**
	 * Maps each tick step linearly: pos = (step - min) / (max - min) * ticksTotalWidth. For
	 * example, min 0, max 100, step 25 and width 4 give pos 1.0; with width -4 the same step gives
	 * -1.0. An empty step iterator yields an empty list, and the set then draws zero vertices.
	 */
	protected List<Vertex> createTickVertices(IScalingTick ticks,
			boolean majorTick, float ticksTotalWidth,
			LineVertextMaker lineVertextMaker) {
		double minValue = ticks.getMinTick();
		double maxValue = ticks.getMaxTick();

		// If max equals min this is zero, and the double division gives NaN for a step equal to
		// min and an infinity otherwise.
		double valueBound = maxValue - minValue;

		Iterator<Double> steps;
		if (majorTick) {
			steps = ticks.getMajorTickStep();
		} else {
			steps = ticks.getMinorTickStep();
		}

		List<Vertex> vertices = new ArrayList<Vertex>();
		while (steps.hasNext()) {
			double step = steps.next();
			float pos = (float) ((step - minValue) / valueBound * ticksTotalWidth);

			// The first and second vertex are added back to back so that every pair in the list
			// forms one line.
			vertices.add(lineVertextMaker.createFirstVertext(pos));
			vertices.add(lineVertextMaker.createSecondVertext(pos));
		}

		return vertices;
	}

	/**
	 * Turns one scaled tick position into the two endpoints of a grid line: pos fills one
	 * coordinate, and the implementation fixes the other two.
	 */
	public interface LineVertextMaker {
		Vertex createFirstVertext(float pos);

		Vertex createSecondVertext(float pos);
	}

	/**
	 * pos becomes x; the line runs along z from zStartPos to zEndPos at height yPos.
	 */
	public static class XZVerticalLineVertextMaker implements
			LineVertextMaker {
		private float zStartPos;
		private float zEndPos;
		private float yPos;

		public XZVerticalLineVertextMaker(float zStartPos, float zEndPos,
				float yPos) {
			this.zStartPos = zStartPos;
			this.zEndPos = zEndPos;
			this.yPos = yPos;
		}

		@Override
		public Vertex createFirstVertext(float pos) {
			return new Vertex(pos, yPos, zStartPos);
		}

		@Override
		public Vertex createSecondVertext(float pos) {
			return new Vertex(pos, yPos, zEndPos);
		}

	}

	/**
	 * pos becomes z; the line runs along x from xStartPos to xEndPos at height yPos.
	 */
	public static class XZHorizontalLineVertextMaker implements LineVertextMaker{
		private float xStartPos;
		private float xEndPos;
		private float yPos;

		public XZHorizontalLineVertextMaker(float xStartPos, float xEndPos,
				float yPos) {
			this.xStartPos = xStartPos;
			this.xEndPos = xEndPos;
			this.yPos = yPos;
		}

		@Override
		public Vertex createFirstVertext(float pos) {
			return new Vertex(xStartPos, yPos, pos);
		}

		@Override
		public Vertex createSecondVertext(float pos) {
			return new Vertex(xEndPos, yPos, pos);
		}
	}
	
	/**
	 * pos becomes y; the line runs along z from zStartPos to zEndPos at x = xPos.
	 */
	public static class YZHorizontalLineVertextMaker implements LineVertextMaker{
		private float zStartPos;
		private float zEndPos;
		private float xPos;
		
		public YZHorizontalLineVertextMaker(float zStartPos, float zEndPos, float xPos){
			this.zStartPos = zStartPos;
			this.zEndPos = zEndPos;
			this.xPos = xPos;
		}

		@Override
		public Vertex createFirstVertext(float pos) {
			return new Vertex(xPos, pos, zStartPos);
		}

		@Override
		public Vertex createSecondVertext(float pos) {
			return new Vertex(xPos, pos, zEndPos);
		}
		
	}
	
	/**
	 * pos becomes z; the line runs along y from yStartPos to yEndPos at x = xPos.
	 */
	public static class YZVerticalLineVertextMaker implements LineVertextMaker{
		private float yStartPos;
		private float yEndPos;
		private float xPos;
		
		public YZVerticalLineVertextMaker(float yStartPos, float yEndPos,
				float xPos) {
			super();
			this.yStartPos = yStartPos;
			this.yEndPos = yEndPos;
			this.xPos = xPos;
		}

		@Override
		public Vertex createFirstVertext(float pos) {
			return new Vertex(xPos, yStartPos, pos);
		}

		@Override
		public Vertex createSecondVertext(float pos) {
			return new Vertex(xPos, yEndPos, pos);
		}	
	}
	
	/**
	 * pos becomes y; the line runs along x from xStartPos to xEndPos at depth zPos.
	 */
	public static class XYHorizontalLineVertextMaker implements LineVertextMaker{
		private float xStartPos;
		private float xEndPos;
		private float zPos;
		
		public XYHorizontalLineVertextMaker(float xStartPos, float xEndPos,
				float zPos) {
			super();
			this.xStartPos = xStartPos;
			this.xEndPos = xEndPos;
			this.zPos = zPos;
		}

		@Override
		public Vertex createFirstVertext(float pos) {
			return new Vertex(xStartPos, pos, zPos);
		}

		@Override
		public Vertex createSecondVertext(float pos) {
			return new Vertex(xEndPos, pos, zPos);
		}
		
	}
	
	/**
	 * pos becomes x; the line runs along y from yStartPos to yEndPos at depth zPos.
	 */
	public static class XYVerticalLineVertextMaker implements LineVertextMaker{
		private float yStartPos;
		private float yEndPos;
		private float zPos;
		
		public XYVerticalLineVertextMaker(float yStartPos, float yEndPos,
				float zPos) {
			super();
			this.yStartPos = yStartPos;
			this.yEndPos = yEndPos;
			this.zPos = zPos;
		}

		@Override
		public Vertex createFirstVertext(float pos) {
			return new Vertex(pos, yStartPos, zPos);
		}

		@Override
		public Vertex createSecondVertext(float pos) {
			return new Vertex(pos, yEndPos, zPos);
		}
	}
}
