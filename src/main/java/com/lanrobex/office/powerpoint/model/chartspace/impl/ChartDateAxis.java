/*
 * Stores the date-axis settings on top of ChartAxis: an automatic flag, a label offset, a base
 * time unit, and major and minor step values, each paired with its own time unit. Values are
 * written only through the nested Builder, which changes the axis instance held by the generic
 * ChartAxis.Builder. They are read back through plain getters. getTick does no date arithmetic
 * itself; it hands the series container to the axis scaling's category tick calculation.
 */
package com.lanrobex.office.powerpoint.model.chartspace.impl;

import com.lanrobex.office.powerpoint.datasource.BooleanData;
import com.lanrobex.office.powerpoint.datasource.DoubleData;
import com.lanrobex.office.powerpoint.datasource.EnumData;
import com.lanrobex.office.powerpoint.datasource.IntData;
import com.lanrobex.office.powerpoint.model.chartspace.IChartAxis;
import com.lanrobex.office.powerpoint.model.chartspace.IChartAxisScaling;

public class ChartDateAxis extends ChartAxis {
	
	public enum TimeUnit{
		Days,
		Months,
		Years
	}

	private BooleanData automatic = BooleanData.create();
	private IntData labelOffset = IntData.create();
	/**
	 * Each time-unit field is created with TimeUnit.Days as its second argument, the same for the
	 * base, major and minor units.
	 */
	private EnumData<TimeUnit> baseTimeUnit = EnumData.create(null, TimeUnit.Days);
	private DoubleData majorUnit = DoubleData.create();
	private EnumData<TimeUnit> majorTimeUnit = EnumData.create(null, TimeUnit.Days);
	private DoubleData minorUnit = DoubleData.create();
	private EnumData<TimeUnit> minorTimeUnit = EnumData.create(null, TimeUnit.Days);

	/**
	 * Setters return this so calls can be chained, and each one writes straight into the data
	 * holders of the axis under construction.
	 */
	public static class Builder extends ChartAxis.Builder<ChartDateAxis>{

		public Builder(int axisID,int crossingAxisID, IChartAxis.AxisPosition position) {
			super(axisID, crossingAxisID, position);
		}

		public Builder setAutomatic(boolean val){
			// chartAxis is the instance the parent builder holds, so these setters change that
			// object directly rather than a builder-side copy.
			chartAxis.automatic.setData(val);
			return this;
		}

		public Builder setLabelOffset(int val){
			chartAxis.labelOffset.setData(val);
			return this;
		}

		public Builder setBaseTimeUnit(TimeUnit timeUnit){
			chartAxis.baseTimeUnit.setData(timeUnit);
			return this;
		}

		public Builder setMajorUnit(double val){
			chartAxis.majorUnit.setData(val);
			return this;
		}

		/**
		 * Sets the unit that goes with the majorUnit value, so both are normally set together.
		 */
		public Builder setMajroTimeUnit(TimeUnit timeUnit){
			chartAxis.majorTimeUnit.setData(timeUnit);
			return this;
		}

		public Builder setMinorUnit(double val){
			chartAxis.minorUnit.setData(val);
			return this;
		}

		public Builder setMinorTimeUnit(TimeUnit timeUnit){
			chartAxis.minorTimeUnit.setData(timeUnit);
			return this;
		}

		/**
		 * Supplies the concrete ChartDateAxis type to the generic ChartAxis.Builder, which is why
		 * the setters above can reach the date-specific fields.
		 */
		@Override
		protected ChartDateAxis createChartAxis(int axisID,
				int crossingAxisID, IChartAxis.AxisPosition position) {
			return new ChartDateAxis(axisID, crossingAxisID, position);
		}

	}

	/**
	 * Protected, so outside code gets instances through the Builder.
	 */
	protected ChartDateAxis(int axisID,int crossingAxisID, IChartAxis.AxisPosition position) {
		super(axisID,crossingAxisID, position);
	}

	public boolean isAutomatic() {
		return automatic.get();
	}

	public int labelOffset(){
		return labelOffset.get();
	}

	public TimeUnit getBaseTimeUnit(){
		return baseTimeUnit.get();
	}

	public double getMajorUnit() {
		return majorUnit.get();
	}

	public TimeUnit getMajorTimeUnit() {
		return majorTimeUnit.get();
	}

	public double getMinorUnit() {
		return minorUnit.get();
	}

	public TimeUnit getMinorTimeUnit() {
		return minorTimeUnit.get();
	}

	@Override
	public IChartAxisScaling.IScalingTick getTick(ChartSeriesContainer series){
		// The cast requires the inherited scaling object to be a ChartAxisScaling; any other
		// implementation throws ClassCastException here.
		ChartAxisScaling axisScaling = (ChartAxisScaling) super.getAxisScaling();
		return axisScaling.getCategoryTick(series);
	}
	
	
}
