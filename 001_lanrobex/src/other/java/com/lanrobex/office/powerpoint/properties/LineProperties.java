/*
 * Holds the line defaults in one shared set. Ids 1001 to 1007 are flags that start FALSE, 1008
 * takes a Fill, and 1010 takes a DeferredContextValue built from nested wrappers over
 * AnimationRecordTable.instance. Id 1009 has no type entry, so any value for it other than
 * Property.NULL is rejected.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

public class LineProperties extends PropertySet {
	/**
	 * INSTANCE is created before the type table below exists. This works because construction
	 * stores no values, and the static block that stores them runs after the table is filled.
	 */
	public static final LineProperties INSTANCE = new LineProperties();
	private static final SparseArray classes = new SparseArray();

	static {
		PropertyNameRegistry.getInstance().registerConstants(LineProperties.class, 1000);
		classes.append(1001, BoolValue.class);
		classes.append(1002, BoolValue.class);
		classes.append(1003, BoolValue.class);
		classes.append(1004, BoolValue.class);
		classes.append(1005, BoolValue.class);
		classes.append(1006, BoolValue.class);
		classes.append(1007, BoolValue.class);
		classes.append(1008, Fill.class);
		classes.append(1010, DeferredContextValue.class);
		INSTANCE.setProperty(1001, BoolValue.FALSE);
		INSTANCE.setProperty(1002, BoolValue.FALSE);
		INSTANCE.setProperty(1003, BoolValue.FALSE);
		INSTANCE.setProperty(1004, BoolValue.FALSE);
		INSTANCE.setProperty(1005, BoolValue.FALSE);
		INSTANCE.setProperty(1006, BoolValue.FALSE);
		INSTANCE.setProperty(1007, BoolValue.FALSE);
		INSTANCE.setProperty(1008, NullProperty.getInstance());
		INSTANCE.setProperty(1010, DeferredContextValue.of(ContextKey.of(ValueWrapper.of(AnimationRecordTable.instance))));
	}

	@Override
	public final boolean isValidValue(int id, Property value) {
		Class<?> valueClass = (Class<?>) classes.get(id);
		return valueClass != null && valueClass.isInstance(value);
	}
}
