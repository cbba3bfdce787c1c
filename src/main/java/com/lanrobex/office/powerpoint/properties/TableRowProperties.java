/*
 * Holds the per-row settings of a table, a single Height key (1101) that accepts a WidthProperty
 * and defaults to ZERO_EMU; isValidProperty checks values against that one registered type.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

public class TableRowProperties extends HashMapElementProperties {

	private static final long serialVersionUID = -6250394536179673621L;
	
	public static final TableRowProperties DEFAULT;

	private static final SparseArray<Class<? extends Property>> ValidPropertyTypes = new SparseArray<Class<? extends Property>>();

	static {
		PropertyNames.getInstance().addFromClass(TableRowProperties.class,
				1100);
		
		ValidPropertyTypes.append(TableRowProperties.Height, WidthProperty.class);
		
		DEFAULT = new TableRowProperties();
		
		DEFAULT.setProperty(TableRowProperties.Height, WidthProperty.ZERO_EMU);
	}

	/**
	 * Declared below the static block yet usable in it, because a static final int with a constant
	 * initializer is a compile-time constant inlined where it is used.
	 */
	public static final int Height = 1101;
	
	@Override
	public boolean isValidProperty(int name, Property value) {
		final Class<? extends Property> expectedProperty = ValidPropertyTypes
				.get(name);
		if (expectedProperty != null && expectedProperty.isInstance(value)) {
			return true;
		}

		return false;
	}

}
