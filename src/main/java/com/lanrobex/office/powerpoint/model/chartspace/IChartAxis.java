/*
 * Describes one chart axis to a renderer: its id and the id of the axis it crosses, placement,
 * whether it is deleted, tick label and tick mark positions, major and minor gridline visibility
 * and styling, number formatting of values, and a tick layout computed from a series container.
 */
package com.lanrobex.office.powerpoint.model.chartspace;

import com.lanrobex.office.powerpoint.model.chartspace.impl.ChartSeriesContainer;
import com.lanrobex.office.powerpoint.model.style.ThemedLineProperties;
import com.lanrobex.office.powerpoint.properties.getter.LinePropertiesGetter;

import javax.annotation.Nullable;

public interface IChartAxis {

	public enum AxisPosition{Left, Top, Right, Bottom}
	
	/**
	 * Axes refer to each other by these ids; getCrossingAxisID holds the id of the axis this one
	 * crosses.
	 */
	int getAxisID();
	int getCrossingAxisID();
	
	AxisPosition getAxisPosition();
	
	boolean isAxisDeleted();
	
	double axisCrossesAt(ChartSeriesContainer seriesContainer);
	
	@Deprecated
	IChartAxisScaling getAxisScaling();

	IChartAxisScaling.ScalingTickLebal getTickLebalPosition();

	boolean isDrawMajorGridLines();
	
	@Nullable
	LinePropertiesGetter getMajorGridLinesStyle();
	
	/**
	 * Overload that styles the gridlines against a chart style; like the plain getter it may
	 * return null.
	 */
	@Nullable
	ThemedLineProperties getMajorGridLinesStyle(IChartStyle chartStyle);
	
	IChartAxisScaling.ScalingTickMark getMajorTickMarkPosition();
	
	boolean isDrawMinorGridLines();
	
	@Nullable
	LinePropertiesGetter getMinorGridLinesStyle();
	
	@Nullable
	ThemedLineProperties getMinorGridLinesStyle(IChartStyle chartStyle);

	IChartAxisScaling.ScalingTickMark getMinorTickMarkPosition();
	/**
	 * Formats a value with the axis number format.
	 * @param d
	 * @return format number
	 */
	String applyNumberFormat(double d);
	
	IChartAxisScaling.IScalingTick getTick(ChartSeriesContainer data);
}
