/*
 * Holds the settings of one chart axis (ids, position, deletion flag, crossing rule, tick and
 * label positions, grid and axis line styles, text style, number format and scaling) and answers
 * the queries that rendering code makes about them. The constructors are protected. A subclass of
 * the nested Builder creates the axis in its own constructor, fills it through chained setters and
 * hands it over once in build. Grid line styles resolve in two steps. The axis's own line
 * properties win unless they are absent or equal to the shared default chart line, and then the
 * chart style's gridline style is used.
 */
package com.lanrobex.office.powerpoint.model.chartspace.impl;

import com.lanrobex.office.powerpoint.convert.pptx.Utils;
import com.lanrobex.office.powerpoint.datasource.BooleanData;
import com.lanrobex.office.powerpoint.datasource.EnumData;
import com.lanrobex.office.powerpoint.datasource.IntData;
import com.lanrobex.office.powerpoint.model.chartspace.IChartAxis;
import com.lanrobex.office.powerpoint.model.chartspace.IChartAxisCrossesPosition;
import com.lanrobex.office.powerpoint.model.chartspace.IChartAxisScaling;
import com.lanrobex.office.powerpoint.model.chartspace.IChartStyle;
import com.lanrobex.office.powerpoint.model.style.ThemedLineProperties;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.getter.LinePropertiesGetter;
import com.lanrobex.office.powerpoint.view.format.NumberFormat;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ChartAxis implements IChartAxis {

	/**
	 * Both ids are fixed at construction, and no builder setter changes them.
	 */
	private IntData axisID, crossingAxisID;

	private EnumData<AxisPosition> position;

	/**
	 * Starts from the constructor argument, which is false through the three-argument constructor,
	 * and setDeleted can change it later.
	 */
	private BooleanData deleted;

	/**
	 * Null leaves the crossing point to getAxisDefaultCrossesPosition.
	 */
	private IChartAxisCrossesPosition crossesPosition;

	private EnumData<IChartAxisScaling.ScalingTickLebal> tickLebalPosition;

	/**
	 * Kept apart from majorGridLines. isDrawMajorGridLines checks only the fill stored inside the
	 * line properties, never this field.
	 */
	private FillProperty majorGridFillProperty;

	private LineProperties majorGridLines;

	private EnumData<IChartAxisScaling.ScalingTickMark> majorTickMarkPosition;

	private FillProperty minorGridFillProperty;

	private LineProperties minorGridLines;

	private EnumData<IChartAxisScaling.ScalingTickMark> minorTickMarkPosition;

	private FillProperty axisFillProperty;

	private LineProperties axisLineProperties;

	private SpanProperties spanProp;

	/**
	 * Starts as the default format, and setNumberFormat replaces it.
	 */
	private NumberFormat numberFormat;

	/**
	 * Set only by setScaling and null until then.
	 */
	private IChartAxisScaling scaling;

	/**
	 * A subclass fixes the concrete axis type by implementing createChartAxis. Each builder yields
	 * one axis. build clears the reference, so any later setter or a second build fails with a
	 * NullPointerException.
	 */
	public static abstract class Builder<T extends ChartAxis> {

		protected T chartAxis;

		public Builder(int axisID, int crossingAxisID, AxisPosition position) {
			// createChartAxis runs here, before a subclass builder's own fields are initialized,
			// so an implementation should rely only on its three arguments.
			chartAxis = createChartAxis(axisID, crossingAxisID, position);
		}

		protected abstract T createChartAxis(int axisID, int crossingAxisID,
				AxisPosition position);

		public Builder<T> setDeleted(boolean deleted) {
			((ChartAxis) this.chartAxis).deleted.setData(deleted);
			return this;
		}

		public Builder<T> setCrossesPosition(IChartAxisCrossesPosition crossesPosition) {
			((ChartAxis) this.chartAxis).crossesPosition = crossesPosition;
			return this;
		}

		public Builder<T> setScaling(IChartAxisScaling scaling) {
			((ChartAxis) this.chartAxis).scaling = scaling;
			return this;
		}

		public Builder<T> setTickLabalPosition(IChartAxisScaling.ScalingTickLebal position) {
			((ChartAxis) this.chartAxis).tickLebalPosition.setData(position);
			return this;
		}

		public Builder<T> setMajorGridLinesFillProperties(FillProperty p) {
			((ChartAxis) this.chartAxis).majorGridFillProperty = p;
			return this;
		}

		public Builder<T> setMajorGridLinesProperties(LineProperties p) {
			((ChartAxis) this.chartAxis).majorGridLines = p;
			return this;
		}

		public Builder<T> setMajorTickMarkPosition(IChartAxisScaling.ScalingTickMark tickMarkPosition) {
			((ChartAxis) this.chartAxis).majorTickMarkPosition.setData(tickMarkPosition);
			return this;
		}

		public Builder<T> setMinorGridLinesFillProperties(FillProperty p) {
			((ChartAxis) this.chartAxis).minorGridFillProperty = p;
			return this;
		}

		public Builder<T> setMinorGridLinesProperties(LineProperties p) {
			((ChartAxis) this.chartAxis).minorGridLines = p;
			return this;
		}

		public Builder<T> setAxisFillProperty(FillProperty p) {
			((ChartAxis) this.chartAxis).axisFillProperty = p;
			return this;
		}

		public Builder<T> setAxisLineProperties(LineProperties p) {
			((ChartAxis) this.chartAxis).axisLineProperties = p;
			return this;
		}

		public Builder<T> setMinorTickMarkPosition(IChartAxisScaling.ScalingTickMark tickMarkPosition) {
			((ChartAxis) this.chartAxis).minorTickMarkPosition.setData(tickMarkPosition);
			return this;
		}

		public Builder<T> setNumberFormat(@Nonnull String format) {
			((ChartAxis) this.chartAxis).numberFormat = NumberFormat.getNumberFormat(format);
			return this;
		}

		public Builder<T> setAxisTextStyle(SpanProperties spanProp) {
			((ChartAxis) this.chartAxis).spanProp = spanProp;
			return this;
		}

		public T build() {
			// Throws if build was already called, because the reference is cleared right after.
			T result = Preconditions.checkNotNull(chartAxis);
			chartAxis = null;
			return result;
		}

	}

	protected ChartAxis(int axisID, int crossingAxisID, AxisPosition position) {
		this(axisID, crossingAxisID, position, false);
	}

	protected ChartAxis(int axisID, int crossingAxisID, AxisPosition position, boolean deleted) {

		this.axisID = IntData.create(axisID);
		this.crossingAxisID = IntData.create(crossingAxisID);
		this.position = EnumData.create(position,
				AxisPosition.Left);
		this.deleted = BooleanData.create(deleted);
		// The tick label and tick mark wrappers start from null, paired with NextTo and Cross. The
		// matching builder setters fill them through setData.
		tickLebalPosition = EnumData.create(null,
				IChartAxisScaling.ScalingTickLebal.NextTo);
		majorTickMarkPosition = EnumData.create(null,
				IChartAxisScaling.ScalingTickMark.Cross);
		minorTickMarkPosition = EnumData.create(null,
				IChartAxisScaling.ScalingTickMark.Cross);
		numberFormat = NumberFormat.getDefaultNumberFormat();
	}

	@Override
	public final int getAxisID() {
		return axisID.get();
	}

	@Override
	public int getCrossingAxisID() {
		return crossingAxisID.get();
	}

	@Override
	public AxisPosition getAxisPosition() {
		return position.get();
	}

	@Override
	public boolean isAxisDeleted() {
		return deleted.get();
	}

	@Override
	public double axisCrossesAt(ChartSeriesContainer seriesContainer) {
		if (crossesPosition == null) {
			// Crosses auto: the default position is supplied by the axis type
			return getAxisDefaultCrossesPosition(seriesContainer);
		}
		// Otherwise the configured rule decides. For example, a ChartAxisCrossesAtPosition built
		// with 2.5 returns 2.5 whatever the series hold.
		return crossesPosition.crossesAt(seriesContainer);
	}

	/*
	 * Crosses属性默认值在子类重写
	 */
	protected double getAxisDefaultCrossesPosition(ChartSeriesContainer seriesContainer) {
		return 0f;
	}

	@Override
	public IChartAxisScaling.ScalingTickLebal getTickLebalPosition() {
		return tickLebalPosition.get();
	}

	@Override
	public boolean isDrawMajorGridLines() {
		// Null line properties mean no major grid lines. When lines are present, only an explicit
		// NoFill hides them. A missing fill is null, fails instanceof and so counts as drawn.
		if (majorGridLines != null) {
			// 1804: fill property id of the line
			final FillProperty p = (FillProperty) majorGridLines.getProperty(LineProperties.Fill);
			if (p instanceof FillProperty.NoFill) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}

	}

	public FillProperty getMajorGridLinesFillProperty() {
		return majorGridFillProperty;
	}

	@Override
	public LinePropertiesGetter getMajorGridLinesStyle() {
		// Builds a new getter on each call and returns null when no lines were set. Unlike the
		// chart-style overload, it neither compares with the default line nor falls back.
		if (majorGridLines != null) {
			return new LinePropertiesGetter(majorGridLines);
		}
		return null;
	}

	@Override
	@Nullable
	public ThemedLineProperties getMajorGridLinesStyle(@Nullable IChartStyle chartStyle) {
		final LineProperties lineProp;
		// Own properties equal to Utils.DEFAULT_CHART_LINE count as unset, so a chart style can
		// replace the stock line. For example, no own lines with a chart style given returns the
		// style's major gridlines, and both missing returns null.
		if (this.getMajorLineProperties() != null
				&& !this.getMajorLineProperties().equals(Utils.DEFAULT_CHART_LINE)) {
			lineProp = this.getMajorLineProperties();
		} else {
			lineProp = null;
		}
		if (lineProp == null) {
			return chartStyle != null ? chartStyle.getMajorGridlinesStyle() : null;
		}
		return ThemedLineProperties.create(lineProp);
	}

	@Override
	@Nullable
	public ThemedLineProperties getMinorGridLinesStyle(@Nullable IChartStyle chartStyle) {
		final LineProperties lineProp;
		// Same resolution as the major overload, using minorGridLines and the chart style's minor
		// gridline style.
		if (this.getMinorLineProperties() != null
				&& !this.getMinorLineProperties().equals(Utils.DEFAULT_CHART_LINE)) {
			lineProp = this.getMinorLineProperties();
		} else {
			lineProp = null;
		}
		if (lineProp == null) {
			return chartStyle != null ? chartStyle.getMinorGridlinesStyle() : null;
		}
		return ThemedLineProperties.create(lineProp);
	}

	@Nullable
	public LineProperties getMajorLineProperties() {
		return majorGridLines;
	}

	@Nullable
	public LineProperties getMinorLineProperties() {
		return minorGridLines;
	}

	@Override
	public IChartAxisScaling.ScalingTickMark getMajorTickMarkPosition() {
		return majorTickMarkPosition.get();
	}

	@Override
	public boolean isDrawMinorGridLines() {
		// Same test as isDrawMajorGridLines, applied to the minor grid lines.
		if (minorGridLines != null) {
			// 1804: fill property id of the line
			final FillProperty p = (FillProperty) minorGridLines.getProperty(LineProperties.Fill);
			if (p instanceof FillProperty.NoFill) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	public FillProperty getMinorGridLinesFillProperty() {
		return minorGridFillProperty;
	}

	@Override
	public LinePropertiesGetter getMinorGridLinesStyle() {
		// As with the major variant, returns a new getter per call, or null when no minor lines
		// were set.
		if (minorGridLines != null) {
			return new LinePropertiesGetter(minorGridLines);
		}
		return null;
	}

	public FillProperty getAxisFillProperty() {
		return axisFillProperty;
	}

	public LinePropertiesGetter getAxisLineStyle() {
		// Returns a new getter per call, or null when setAxisLineProperties was never called.
		if (axisLineProperties != null) {
			return new LinePropertiesGetter(axisLineProperties);
		}
		return null;
	}

	@Override
	public IChartAxisScaling.ScalingTickMark getMinorTickMarkPosition() {
		return minorTickMarkPosition.get();
	}

	@Override
	public String applyNumberFormat(double value) {
		// Uses the default format unless setNumberFormat replaced it.
		return numberFormat.applyTo(value);
	}

	@Override
	public IChartAxisScaling getAxisScaling() {
		return scaling;
	}

	public IChartAxisCrossesPosition getCrossesPosition() {
		return crossesPosition;
	}

	@Override
	public IChartAxisScaling.IScalingTick getTick(ChartSeriesContainer seriesContainer) {
		// The base axis supplies no tick information.
		return null;
	}

	@Nullable
	public SpanProperties getAxisTextStyle() {
		// Null unless setAxisTextStyle supplied a style.
		return this.spanProp;
	}
}
