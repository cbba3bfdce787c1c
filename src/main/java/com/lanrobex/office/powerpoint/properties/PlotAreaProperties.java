/*
 * Declares a plot-area property set with a shared DEFAULT instance, a key-to-class table and one
 * key, Layout.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

public class PlotAreaProperties extends HashMapElementProperties {

	private static final long serialVersionUID = 2801277838461928859L;

	private static final SparseArray<Class<? extends Property>> ValidPropertyTypes = new SparseArray<Class<? extends Property>>();
	public static final PlotAreaProperties DEFAULT = new PlotAreaProperties(); 

	/**
	 * Key 3201, the only plot-area key declared here.
	 */
	public static final int Layout = 3201;
}
