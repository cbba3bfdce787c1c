/*
 * Holds the shared shape defaults for ids 201 to 221 and registers names from this class's int
 * constants at or above 200. Each id is bound to one value class before its default is stored,
 * since setProperty rejects values of any other class. Some defaults are built fresh here, such as
 * the empty LineBreakProperty list and the wrapper around BulletProperty.INSTANCE; others reuse
 * shared constants.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.properties.types.AutoNumberScheme;
import com.lanrobex.office.powerpoint.properties.types.BulletFormat;

import java.util.ArrayList;

public class ShapeProperties extends PropertySet {
	public static final ShapeProperties INSTANCE = new ShapeProperties();
	private static final SparseArray classes = new SparseArray();

	static {
		PropertyNameRegistry.getInstance().registerConstants(ShapeProperties.class, 200);
		classes.append(201, WidthValue.class);
		classes.append(202, WidthValue.class);
		classes.append(203, IntValue.class);
		classes.append(204, WidthValue.class);
		classes.append(205, EnumProperty.class);
		classes.append(206, WidthValue.class);
		classes.append(207, BoolValue.class);
		classes.append(208, BoolValue.class);
		classes.append(209, EnumProperty.class);
		classes.append(210, BoolValue.class);
		classes.append(211, BoolValue.class);
		classes.append(212, WidthValue.class);
		classes.append(213, WidthValue.class);
		classes.append(214, WidthValue.class);
		classes.append(215, ColorValue.class);
		classes.append(216, WidthValue.class);
		classes.append(217, ValueWrapper.class);
		classes.append(218, BulletType.class);
		classes.append(219, LineBreakProperty.class);
		classes.append(220, ValueWrapper.class);
		classes.append(221, ValueWrapper.class);
		INSTANCE.setProperty(201, WidthValue.of(2, 0));
		INSTANCE.setProperty(202, WidthValue.of(2, 0));
		INSTANCE.setProperty(203, IntValue.ZERO);
		INSTANCE.setProperty(204, WidthValue.of(2, 0));
		INSTANCE.setProperty(205, EnumProperty.of(BulletFormat.Left));
		// This is the only WidthValue.of default here with a non-zero amount; the amount comes
		// from getDefaultId.
		INSTANCE.setProperty(206, WidthValue.of(2, getDefaultId()));
		INSTANCE.setProperty(207, BoolValue.FALSE);
		INSTANCE.setProperty(208, BoolValue.TRUE);
		INSTANCE.setProperty(209, EnumProperty.of(AutoNumberScheme.Automatic));
		INSTANCE.setProperty(210, BoolValue.TRUE);
		INSTANCE.setProperty(211, BoolValue.FALSE);
		INSTANCE.setProperty(212, WidthValue.of(3, 0));
		INSTANCE.setProperty(213, WidthValue.of(3, 0));
		INSTANCE.setProperty(214, WidthValue.of(3, 0));
		INSTANCE.setProperty(215, ColorValue.autoValue);
		INSTANCE.setProperty(216, WidthValue.AUTO);
		// Referencing BulletProperty.INSTANCE here makes that class load while this class is still
		// initializing.
		INSTANCE.setProperty(217, new ValueWrapper(BulletProperty.INSTANCE));
		INSTANCE.setProperty(218, NoneProperty.getInstance());
		INSTANCE.setProperty(219, new LineBreakProperty(new ArrayList()));
		// Ids 220 and 221 are typed ValueWrapper but start as Property.NULL, which bypasses the
		// type check.
		INSTANCE.setProperty(220, Property.NULL);
		INSTANCE.setProperty(221, Property.NULL);
	}

	/**
	 * Returns a fixed value. In this class it only feeds the 206 default.
	 */
	public static final int getDefaultId() {
		return 376300;
	}

	@Override
	public final boolean isValidValue(int id, Property value) {
		Class<?> valueClass = (Class<?>) classes.get(id);
		return valueClass != null && valueClass.isInstance(value);
	}
}
