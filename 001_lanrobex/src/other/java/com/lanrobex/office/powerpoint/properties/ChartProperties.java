/*
 * Holds the chart defaults as one shared set: ids 804 to 813 each accept only a ValueWrapper, and
 * each starts as a wrapper around ShapeProperties.INSTANCE. The static block fills the type table
 * before storing any default, because setProperty checks each value against that table.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.tablestyle.LevelStyleChain;

public final class ChartProperties extends PropertySet {
	public static final ChartProperties INSTANCE;
	public static final LevelStyleChain styleChain;
	/**
	 * These ids share 804's type and default. The static block walks this array twice, once to add
	 * the types and once to store the defaults.
	 */
	public static final int[] EXTRA_IDS = new int[] { 805, 806, 807, 808, 809, 810, 811, 812, 813 };
	private static final SparseArray classes = new SparseArray();

	static {
		INSTANCE = new ChartProperties();
		styleChain = new ChartLevelStyleChain(INSTANCE);
		PropertyNameRegistry.getInstance().registerConstants(ShapeProperties.class, 800);
		classes.append(804, ValueWrapper.class);
		int[] extras = EXTRA_IDS;

		for (int id : extras) {
			classes.append(id, ValueWrapper.class);
		}

		INSTANCE.setProperty(804, ValueWrapper.of(ShapeProperties.INSTANCE));
		int[] ids = EXTRA_IDS;
		int length = ids.length;
		for (int i = 0; i < length; ++i) {

			int id = ids[i];
			INSTANCE.setProperty(id, ValueWrapper.of(ShapeProperties.INSTANCE));

		}

	}

	@Override
	public final boolean isValidValue(int id, Property value) {
		Class<?> valueClass = (Class<?>) classes.get(id);
		return valueClass != null && valueClass.isInstance(value);
	}
}
