/*
 * Holds the shared slide show defaults for ids 2201 to 2229 and registers names from this class's
 * int constants at or above 2200. The static block first binds every id to one value class, then
 * stores the defaults: counts of 1, four EMU widths, flags, the default locale, empty strings,
 * null wrappers and lists, enum settings and a wrapper around ChartProperties.INSTANCE.
 * setProperty checks each default against the table, so a value of the wrong class here throws
 * while the class loads.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.properties.types.GeometryType;
import com.lanrobex.office.powerpoint.properties.types.SlideShowKind;
import com.lanrobex.office.powerpoint.properties.types.ViewType;

public class SlideShowProperties extends PropertySet {
	public static final SlideShowProperties INSTANCE;

	private static final SparseArray classes = new SparseArray();

	static {
		INSTANCE = new SlideShowProperties();
		PropertyNameRegistry.getInstance().registerConstants(SlideShowProperties.class, 2200);
		classes.append(2201, IntValue.class);
		classes.append(2202, WidthValue.class);
		classes.append(2203, WidthValue.class);
		classes.append(2204, EnumProperty.class);
		classes.append(2205, WidthValue.class);
		classes.append(2206, WidthValue.class);
		classes.append(2207, BoolValue.class);
		classes.append(2208, BoolValue.class);
		classes.append(2209, FillStopValue.class);
		classes.append(2210, BoolValue.class);
		classes.append(2211, BoolValue.class);
		classes.append(2212, BoolValue.class);
		classes.append(2213, BoolValue.class);
		classes.append(2214, BoolValue.class);
		classes.append(2215, BoolValue.class);
		classes.append(2216, BoolValue.class);
		classes.append(2217, IntValue.class);
		classes.append(2218, LocaleValue.class);
		classes.append(2219, StringValue.class);
		classes.append(2220, StringValue.class);
		classes.append(2221, ValueWrapper.class);
		classes.append(2222, ValueWrapper.class);
		classes.append(2223, ValueWrapper.class);
		classes.append(2224, EnumProperty.class);
		classes.append(2225, ValueList.class);
		classes.append(2226, ColorValue.class);
		classes.append(2227, ValueWrapper.class);
		classes.append(2228, EnumProperty.class);
		classes.append(2229, ValueWrapper.class);
		INSTANCE.setProperty(2201, IntValue.of(1));
		// Ids 2202 and 2206 share the amount 9144000 in EMUS, and 2203 and 2205 share 6858000.
		INSTANCE.setProperty(2202, WidthValue.of(WidthValue.EMUS, 9144000));
		INSTANCE.setProperty(2203, WidthValue.of(WidthValue.EMUS, 6858000));
		INSTANCE.setProperty(2204, EnumProperty.of(GeometryType.CUSTOM));
		INSTANCE.setProperty(2205, WidthValue.of(WidthValue.EMUS, 6858000));
		INSTANCE.setProperty(2206, WidthValue.of(WidthValue.EMUS, 9144000));
		INSTANCE.setProperty(2207, BoolValue.FALSE);
		INSTANCE.setProperty(2208, BoolValue.FALSE);
		// Id 2209 is the only one typed FillStopValue, and its default amount is 50000.
		INSTANCE.setProperty(2209, FillStopValue.of(50000));
		INSTANCE.setProperty(2210, BoolValue.FALSE);
		INSTANCE.setProperty(2211, BoolValue.TRUE);
		INSTANCE.setProperty(2212, BoolValue.TRUE);
		INSTANCE.setProperty(2213, BoolValue.FALSE);
		INSTANCE.setProperty(2214, BoolValue.TRUE);
		INSTANCE.setProperty(2215, BoolValue.FALSE);
		INSTANCE.setProperty(2216, BoolValue.TRUE);
		INSTANCE.setProperty(2217, IntValue.of(1));
		INSTANCE.setProperty(2218, LocaleValue.DEFAULT);
		INSTANCE.setProperty(2219, StringValue.EMPTY);
		INSTANCE.setProperty(2220, StringValue.EMPTY);
		INSTANCE.setProperty(2221, ValueWrapper.NULL);
		INSTANCE.setProperty(2222, ValueWrapper.NULL);
		INSTANCE.setProperty(2223, ValueWrapper.NULL);
		INSTANCE.setProperty(2224, EnumProperty.of(SlideShowKind.Browse));
		INSTANCE.setProperty(2225, ValueList.NULL);
		INSTANCE.setProperty(2226, ColorValue.red);
		// Property.NULL here skips the ValueWrapper check that id 2227 is bound to.
		INSTANCE.setProperty(2227, Property.NULL);
		INSTANCE.setProperty(2228, EnumProperty.of(ViewType.SlideView));
		// Referencing ChartProperties.INSTANCE loads ChartProperties before this default is
		// stored. That class's own static block in turn loads ShapeProperties.
		INSTANCE.setProperty(2229, ValueWrapper.of(ChartProperties.INSTANCE));
	}

	/**
	 * Uses the same table lookup as the other typed sets: an id missing from the table, or a value
	 * of another class, gives false.
	 */
	@Override
	public final boolean isValidValue(int id, Property value) {
		Class<?> valueClass = (Class<?>) classes.get(id);
		return valueClass != null && valueClass.isInstance(value);
	}
}
