/*
 * Defines chart property IDs 2801 to 2812, records which Property class each ID's value must have,
 * and builds one shared DEFAULT instance. The static block registers the IDs with PropertyNames,
 * fills the type table, then sets the defaults. isValidProperty reads only that table, so a value
 * for an unlisted ID or of the wrong class is rejected.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.properties.ext.DisplayBlankEnum;

public class ChartProperties extends HashMapElementProperties {
	private static final long serialVersionUID = 3647116393510548456L;
	
	/**
	 * Keyed by property ID, valued by the required Property class; it is filled in the static
	 * block before DEFAULT is created.
	 */
	private static final SparseArray<Class<? extends Property>> ValidPropertyTypes;
	
	/**
	 * Container-type entries default to Property.NULL, the three boolean entries to true, and
	 * DisplayBlankAs to Zero.
	 */
	public static final ChartProperties DEFAULT;
	
	// Property IDs
	public static final int Title = 2801;
	public static final int AutoTitleIsDeleted = 2802;
	public static final int PivotFormats = 2803;
	public static final int ViewIn3d = 2804;
	public static final int Floor = 2805;
	public static final int SideWall = 2806;
	public static final int BackWall = 2807;
	public static final int PlotArea = 2808;
	public static final int Legend = 2809;
	public static final int PlotVisibleOnly = 2810;
	public static final int DisplayBlankAs = 2811;
	public static final int ShowDataLabelsOverMaximum = 2812;
	
	static {
		// 2800 is the base just below this class's IDs, which start at 2801.
		PropertyNames.getInstance().addFromClass(ChartProperties.class, 2800);
		// SparseArray.append is cheapest when each key is larger than all keys already stored,
		// which holds here because the IDs are appended in ascending order from 2801.
		ValidPropertyTypes = new SparseArray<Class <? extends Property>>();
		ValidPropertyTypes.append(Title, ContainerProperty.class);
		ValidPropertyTypes.append(AutoTitleIsDeleted, BooleanProperty.class);
		ValidPropertyTypes.append(PivotFormats, ContainerProperty.class);
		ValidPropertyTypes.append(ViewIn3d, ContainerProperty.class);
		ValidPropertyTypes.append(Floor, ContainerProperty.class);
		ValidPropertyTypes.append(SideWall, ContainerProperty.class);
		ValidPropertyTypes.append(BackWall, ContainerProperty.class);
		ValidPropertyTypes.append(PlotArea, ContainerProperty.class);
		ValidPropertyTypes.append(Legend, ContainerProperty.class);
		ValidPropertyTypes.append(PlotVisibleOnly, BooleanProperty.class);
		ValidPropertyTypes.append(DisplayBlankAs, EnumProperty.class);
		ValidPropertyTypes.append(ShowDataLabelsOverMaximum, BooleanProperty.class);
		
		// Defaults
		DEFAULT = new ChartProperties();
		DEFAULT.setProperty(Title, Property.NULL);
		DEFAULT.setProperty(AutoTitleIsDeleted, BooleanProperty.create(true));
		DEFAULT.setProperty(PivotFormats, Property.NULL);
		DEFAULT.setProperty(ViewIn3d, Property.NULL);
		DEFAULT.setProperty(Floor, Property.NULL);
		DEFAULT.setProperty(SideWall, Property.NULL);
		DEFAULT.setProperty(BackWall, Property.NULL);
		DEFAULT.setProperty(PlotArea, Property.NULL);
		DEFAULT.setProperty(Legend, Property.NULL);
		DEFAULT.setProperty(PlotVisibleOnly, BooleanProperty.create(true));
		// DisplayBlankAs is the only ID registered as EnumProperty, so its default is wrapped with
		// EnumProperty.create to match that type.
		DEFAULT.setProperty(DisplayBlankAs, EnumProperty.create(DisplayBlankEnum.Zero));
		DEFAULT.setProperty(ShowDataLabelsOverMaximum, BooleanProperty.create(true));
	}

	/**
	 * Example: AutoTitleIsDeleted with BooleanProperty.create(false) returns true; the same ID
	 * with a ContainerProperty returns false, and so does ID 2813 with any value.
	 */
	@Override
	public boolean isValidProperty(int property_name, Property property) {
		// get returns null for an ID that was never appended, so unknown IDs are rejected.
		Class<?> expected_property = ValidPropertyTypes.get(property_name);
		// isInstance is false for a null property and accepts subclasses of the registered class.
		if (expected_property != null && expected_property.isInstance(property)) {
			return true;
		} else {
			return false;
		}
	}
}
