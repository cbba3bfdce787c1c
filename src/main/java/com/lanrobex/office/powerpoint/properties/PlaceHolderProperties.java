/*
 * Defines five placeholder keys, 2101–2105 (type, a horizontal flag, index, size and a
 * custom-prompt flag), and validates each value against its registered class. No DEFAULT instance
 * is built here.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

public class PlaceHolderProperties extends HashMapElementProperties {

	private static final long serialVersionUID = -3888264015685873549L;
	
	private static final SparseArray<Class<? extends Property>> ValidPropertyTypes = new SparseArray<Class<? extends Property>>();

	public static final int Type = 2101;
	public static final int Horizontal = 2102;
	public static final int Index = 2103;
	public static final int Size = 2104;
	public static final int HasCustomPrompt = 2105;

	
	static {
		PropertyNames.getInstance().addFromClass(
				PlaceHolderProperties.class, 2100);
		ValidPropertyTypes.append(Type, EnumProperty.class);
		ValidPropertyTypes.append(Horizontal, BooleanProperty.class);
		ValidPropertyTypes.append(Index, IntProperty.class);
		ValidPropertyTypes.append(Size, EnumProperty.class);
		ValidPropertyTypes.append(HasCustomPrompt, BooleanProperty.class);
	}

	@Override
	public boolean isValidProperty(int propertyName, Property property) {
		Class<?> property_class = ValidPropertyTypes.get(propertyName);
		if ((property_class != null) && property_class.isInstance(property)) {
			return true;
		}
		return false;
	}
}
