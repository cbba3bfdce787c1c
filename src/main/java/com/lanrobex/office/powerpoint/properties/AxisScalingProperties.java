/*
 * Declares the axis scaling property IDs and records which Property class each ID expects in a
 * SparseArray. A static initializer fills that map and then builds a shared DEFAULT set whose only
 * default is the MinMax scaling orientation.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.model.chartspace.IChartAxisScaling;

public class AxisScalingProperties extends HashMapElementProperties {
	private static final long serialVersionUID = -5878536990338054860L;

	private static final SparseArray<Class<? extends Property>> ValidPropertyTypes;
	
	public static final AxisScalingProperties DEFAULT;
	
	// Property IDs
	public static final int LogarithmicBase = 3301;
	public static final int Orientation = 3302;
	public static final int Maximum = 3303;
	public static final int Minimum = 3304;

	static {
		ValidPropertyTypes = new SparseArray<Class <? extends Property>>();
		// LogarithmicBase, Maximum and Minimum all expect a DoubleProperty, while Orientation
		// expects an EnumProperty.
		ValidPropertyTypes.append(LogarithmicBase, DoubleProperty.class);
		ValidPropertyTypes.append(Orientation, EnumProperty.class);
		ValidPropertyTypes.append(Maximum, DoubleProperty.class);
		ValidPropertyTypes.append(Minimum, DoubleProperty.class);
		
		// Defaults
		DEFAULT = new AxisScalingProperties();
		
		DEFAULT.setProperty(Orientation, EnumProperty.create(IChartAxisScaling.ScalingOrientation.MinMax));
	}
}
