/*
 * Describes a two-dimensional line chart that adds high-low lines, up-down bars, marker and
 * smoothing flags, two axis ids and links to major and minor axis shapes to the shared line
 * settings. Getters fall back to fixed values when a property is unset, but the axis ids have no
 * fallback and throw. The ids tie the shape to its axes: getValueAxis and getCategoryAxis scan the
 * axis lists from the parent shape for an entry whose id equals either one. The nested Builder
 * gathers every field and copies them onto the shape built by the parent builder chain.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartCategoryAxis;
import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartValueAxis;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.getter.LinePropertiesGetter;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.List;

import javax.annotation.Nullable;

public class LineChartShape2D extends LineChartShape {

	private LineChartShape2D majorAxisShape;

	private LineChartShape2D minorAxisShape;

	/**
	 * This is a plain boolean, so it is false unless the builder sets it and has no null state.
	 * The same holds for drawUpDownBars.
	 */
	private boolean drawHighLowLines;

	private FillProperty highLowFill;

	private LineProperties highLowLines;

	private boolean drawUpDownBars;

	private IntProperty upDownBarsGapWidth;

	private FillProperty upBarsFill;

	private LineProperties upBarsLine;

	private FillProperty downBarsFill;

	private LineProperties downBarsLine;

	private BooleanProperty showMarker;

	private BooleanProperty smoothing;

	private IntProperty axisOneID;

	private IntProperty axisTwoID;

	public LineChartShape2D(PPTContext context, Key ID, String name) {
		super(context, ID, name);
	}

	public LineChartShape2D getMajorAxisShape() {
		return majorAxisShape;
	}

	public LineChartShape2D getMinorAxisShape() {
		return minorAxisShape;
	}

	public boolean isDrawHighLowLines() {
		return drawHighLowLines;
	}

	public FillProperty getHighLowFill() {
		return highLowFill;
	}

	/**
	 * Returns null when no high-low line properties were set. Otherwise it returns a new getter on
	 * each call, and the up and down bar line getters below follow the same pattern.
	 */
	public LinePropertiesGetter getHighLowLineStyle() {
		if (highLowLines != null)
			return new LinePropertiesGetter(highLowLines);
		return null;
	}

	public boolean isDrawUpDownBars() {
		return drawUpDownBars;
	}

	/**
	 * Falls back to 150 when no gap width property was given to the builder.
	 */
	public int getUpDownBarsGapWidth() {
		if (upDownBarsGapWidth != null)
			return upDownBarsGapWidth.getValue();
		return 150;
	}

	public FillProperty getUpBarsFill() {
		return upBarsFill;
	}

	public LinePropertiesGetter getUpBarsLineStyle() {
		if (upBarsLine != null)
			return new LinePropertiesGetter(upBarsLine);
		return null;
	}

	public FillProperty getDownBarsFill() {
		return downBarsFill;
	}

	public LinePropertiesGetter getDownBarsLineStyle() {
		if (downBarsLine != null)
			return new LinePropertiesGetter(downBarsLine);
		return null;
	}

	/**
	 * Markers and smoothing both default to true when their property is absent.
	 */
	public boolean isShowMarker() {
		if (showMarker != null)
			return showMarker.getBooleanValue();
		return true;
	}

	public boolean isSmoothing() {
		if (smoothing != null)
			return smoothing.getBooleanValue();
		return true;
	}

	/**
	 * There is no fallback here, so calling this before setAxisesID throws. getValueAxis and
	 * getCategoryAxis call it as well, so they also throw in that case.
	 */
	public int getAxisOneID() {
		if (axisOneID != null)
			return axisOneID.getValue();
		throw new RuntimeException("Axis id can't be empty");
	}

	public int getAxisTwoID() {
		if (axisTwoID != null)
			return axisTwoID.getValue();
		throw new RuntimeException("Axis id can't be empty");
	}

	/**
	 * Compares every axis with both ids, and a later match overwrites an earlier one, so the last
	 * matching axis in list order wins. For ids 3 and 7 and axes with ids 7, 5 and 3, the axis
	 * with id 3 is returned. The result is null when the list is null, empty or has no match.
	 */
	@Nullable
	public ChartValueAxis getValueAxis() {
		ChartValueAxis result = null;
		List<ChartValueAxis> axises = getValueAxises();
		if (getValueAxises() != null) {
			for (ChartValueAxis axis : axises) {
				if (getAxisOneID() == axis.getAxisID()
						|| getAxisTwoID() == axis.getAxisID()) {
					result = axis;
				}
			}
			return result;
		} else {
			return result;
		}
	}

	/**
	 * Runs the same search as getValueAxis over the category axes: the last axis matching either
	 * id wins, or null is returned.
	 */
	@Nullable
	public ChartCategoryAxis getCategoryAxis() {
		ChartCategoryAxis result = null;
		List<ChartCategoryAxis> axises = getCategoryAxises();
		if (getCategoryAxises() != null) {
			for (ChartCategoryAxis axis : axises) {
				if (getAxisOneID() == axis.getAxisID()
						|| getAxisTwoID() == axis.getAxisID()) {
					result = axis;
				}
			}
			return result;
		} else {
			return result;
		}
	}

	public static class Builder extends LineChartShape.Builder<LineChartShape2D> {

		private boolean drawHighLowLines;

		private FillProperty highLowFill;

		private LineProperties highLowLines;

		private boolean drawUpDownBars;

		private IntProperty upDownBarsGapWidth;

		private FillProperty upBarsFill;

		private LineProperties upBarsLine;

		private FillProperty downBarsFill;

		private LineProperties downBarsLine;

		private BooleanProperty showMarker;

		private BooleanProperty smoothing;

		private IntProperty axisOneID;

		private IntProperty axisTwoID;

		private LineChartShape2D majorAxisShape;

		private LineChartShape2D minorAxisShape;

		public Builder(Key ID, String name) {
			super(ID, name);
		}

		public Builder setDrawHighLowLines(boolean val) {
			this.drawHighLowLines = val;
			return this;
		}

		public Builder setHighLowFill(FillProperty fill) {
			this.highLowFill = fill;
			return this;
		}

		public Builder setHighLowLines(LineProperties line) {
			this.highLowLines = line;
			return this;
		}

		public Builder setDrawUpDownBars(boolean val) {
			this.drawUpDownBars = val;
			return this;
		}

		public Builder setUpDownBarsGapWidth(IntProperty p) {
			this.upDownBarsGapWidth = p;
			return this;
		}

		public Builder setUpBarsFill(FillProperty fill) {
			this.upBarsFill = fill;
			return this;
		}

		public Builder setUpBarsLine(LineProperties line) {
			this.upBarsLine = line;
			return this;
		}

		public Builder setDownBarsFill(FillProperty fill) {
			this.downBarsFill = fill;
			return this;
		}

		public Builder setDownBarsLine(LineProperties line) {
			this.downBarsLine = line;
			return this;
		}

		public Builder setShowMarker(BooleanProperty p) {
			this.showMarker = p;
			return this;
		}

		public Builder setSmoothing(BooleanProperty p) {
			this.smoothing = p;
			return this;
		}

		/**
		 * Both ids are set together. Passing null for either one makes its getter, and so both
		 * axis lookups, throw.
		 */
		public Builder setAxisesID(IntProperty id1, IntProperty id2) {
			this.axisOneID = id1;
			this.axisTwoID = id2;
			return this;
		}

		public Builder setMajorAxisShape(LineChartShape2D shape) {
			this.majorAxisShape = shape;
			return this;
		}

		public Builder setMinorAxisShape(LineChartShape2D shape) {
			this.minorAxisShape = shape;
			return this;
		}

		/**
		 * Supplies the concrete instance. Because T is LineChartShape2D here, build below can
		 * assign the private fields without a cast.
		 */
		@Override
		protected LineChartShape2D createShape(PPTContext context, Key ID,
				String name) {
			return new LineChartShape2D(context, ID, name);
		}

		@Override
		public LineChartShape2D build(PPTContext context) {
			// The parent builders fill their fields first. The lines below then assign this
			// level's settings, including the linked axis shapes, as the same object references
			// the builder holds.
			LineChartShape2D shape = super.build(context);
			shape.drawHighLowLines = drawHighLowLines;
			shape.highLowFill = highLowFill;
			shape.highLowLines = highLowLines;
			shape.drawUpDownBars = drawUpDownBars;
			shape.upDownBarsGapWidth = upDownBarsGapWidth;
			shape.upBarsFill = upBarsFill;
			shape.upBarsLine = upBarsLine;
			shape.downBarsFill = downBarsFill;
			shape.downBarsLine = downBarsLine;
			shape.showMarker = showMarker;
			shape.smoothing = smoothing;
			shape.axisOneID = axisOneID;
			shape.axisTwoID = axisTwoID;
			shape.majorAxisShape = majorAxisShape;
			shape.minorAxisShape = minorAxisShape;
			return shape;
		}

	}
}
