/*
 * A value axis for charts, created through its nested Builder, which fills the optional
 * cross-between, major unit, minor unit and display-unit settings on the axis the base builder
 * holds. Settings left unset fall back to defaults in the getters. getTick chooses which scaling
 * call to make from which of the two unit settings are present.
 */
package com.lanrobex.office.powerpoint.model.chartspace.impl;

import com.lanrobex.office.powerpoint.model.chartspace.IChartAxis;
import com.lanrobex.office.powerpoint.model.chartspace.IChartAxisDisplayUnits;
import com.lanrobex.office.powerpoint.model.chartspace.IChartAxisScaling;
import com.lanrobex.office.powerpoint.properties.DoubleProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;

public class ChartValueAxis extends ChartAxis {

	public static class Builder extends
			ChartAxis.Builder<ChartValueAxis> {

		public Builder(int axisID, int crossingAxisID, IChartAxis.AxisPosition position) {
			super(axisID, crossingAxisID, position);
		}

		public Builder setCrossBetween(EnumProperty<CrossBetween> crossBetween) {
			// Writes straight into the axis held by the base builder, and returns the builder so
			// calls can chain.
			this.chartAxis.crossBetween = crossBetween;
			return this;
		}

		public Builder setMajorUnit(DoubleProperty majorUnit) {
			this.chartAxis.majorUnit = majorUnit;
			return this;
		}

		public Builder setMinorUnit(DoubleProperty minorUnit) {
			this.chartAxis.minorUnit = minorUnit;
			return this;
		}

		public Builder setDisplayUnit(IChartAxisDisplayUnits displayUnit) {
			this.chartAxis.displayUnits = displayUnit;
			return this;
		}

		/**
		 * Factory hook for the base builder, which gives it a ChartValueAxis to fill, since the
		 * axis constructor is protected.
		 */
		@Override
		protected ChartValueAxis createChartAxis(int axisID,
				int crossingAxisID, IChartAxis.AxisPosition position) {
			return new ChartValueAxis(axisID, crossingAxisID, position);
		}

	}

	public enum CrossBetween {
		Between, MidpointOfCategory
	}

	private EnumProperty<CrossBetween> crossBetween;
	private DoubleProperty majorUnit;
	private DoubleProperty minorUnit;
	private IChartAxisDisplayUnits displayUnits;

	protected ChartValueAxis(int axisID, int crossingAxisID,
			IChartAxis.AxisPosition position) {
		super(axisID, crossingAxisID, position);
	}

	/**
	 * An unset cross-between reads as Between, so callers never get null from here.
	 */
	public CrossBetween getCrossBetween() {
		if (crossBetween != null) {
			return crossBetween.getValue();
		} else {
			return CrossBetween.Between;
		}
	}

	/**
	 * With no display-units object the axis reports a multiplier of 1.
	 */
	public double getDisplayUnit() {
		if (displayUnits == null) {
			return 1;
		} else {
			return displayUnits.getDisplayUnits();
		}
	}

	/**
	 * The four branches cover every null combination of majorUnit and minorUnit. Both unset uses
	 * the scaling's automatic tick, one set fixes just that unit, and both set fix both, so the
	 * closing else is unreachable.
	 */
	@Override
	public IChartAxisScaling.IScalingTick getTick(ChartSeriesContainer container) {
		if (majorUnit == null && minorUnit == null) {
			return super.getAxisScaling().getTick(container);
		} else if (majorUnit != null && minorUnit == null) {
			return super.getAxisScaling().getFixedMajorTick(container,
					majorUnit.getValue());
		} else if (majorUnit == null && minorUnit != null) {
			return super.getAxisScaling().getFixedMinorTick(container,
					minorUnit.getValue());
		} else if (majorUnit != null && minorUnit != null) {
			return super.getAxisScaling().getFixedMajorMinorTick(container,
					majorUnit.getValue(), minorUnit.getValue());
		} else {
			throw new IllegalStateException("Unreachable State");
		}
	}

}
