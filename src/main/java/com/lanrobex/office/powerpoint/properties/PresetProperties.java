/*
 * Holds the shared defaults for ids 101 to 132, plus a span property getter built over them. The
 * static block registers names from this class's int constants at or above 100, binds every id to
 * the class its values must be, then stores one default per id. setProperty checks each default
 * against that table, so each type entry must come before its value. Defaults that start empty use
 * Property.NULL, which skips the check whatever type the id is bound to.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.properties.types.ArrowType;
import com.lanrobex.office.powerpoint.properties.types.CapsMode;
import com.lanrobex.office.powerpoint.properties.types.EmphasisStyle;
import com.lanrobex.office.powerpoint.properties.types.StrikeType;
import com.lanrobex.office.powerpoint.properties.tablestyle.PresetSpanPropertyGetter;
import com.lanrobex.office.powerpoint.tablestyle.SpanPropertiesGetterBase;

public class PresetProperties extends PropertySet {
	public static final PresetProperties INSTANCE = new PresetProperties();
	/**
	 * The getter receives INSTANCE while it is still empty, because the static block that fills
	 * the defaults runs after this field initializer.
	 */
	public static final SpanPropertiesGetterBase spanProperties = new PresetSpanPropertyGetter(INSTANCE);
	private static final SparseArray classes = new SparseArray();

	static {
		PropertyNameRegistry.getInstance().registerConstants(PresetProperties.class, 100);
		classes.append(101, BoolValue.class);
		classes.append(102, LocaleValue.class);
		classes.append(103, LocaleValue.class);
		classes.append(104, WidthValue.class);
		classes.append(105, BoolValue.class);
		classes.append(106, BoolValue.class);
		// Ids 107 and 112 accept any Fill subclass, which is how an ObjectRef passes as the 107
		// default.
		classes.append(107, Fill.class);
		classes.append(108, ValueWrapper.class);
		classes.append(109, ValueWrapper.class);
		classes.append(110, EnumProperty.class);
		classes.append(111, ValueWrapper.class);
		classes.append(112, Fill.class);
		classes.append(113, EnumProperty.class);
		classes.append(114, ColorValue.class);
		classes.append(115, WidthValue.class);
		classes.append(116, EnumProperty.class);
		classes.append(117, WidthValue.class);
		classes.append(118, BoolValue.class);
		classes.append(119, WidthValue.class);
		classes.append(120, BoolValue.class);
		classes.append(121, BoolValue.class);
		classes.append(122, BoolValue.class);
		classes.append(123, BoolValue.class);
		classes.append(124, IntValue.class);
		classes.append(125, StringValue.class);
		classes.append(126, ValueWrapper.class);
		classes.append(127, ValueWrapper.class);
		classes.append(128, ValueWrapper.class);
		classes.append(129, ValueWrapper.class);
		classes.append(130, ValueWrapper.class);
		classes.append(131, ValueWrapper.class);
		classes.append(132, EnumProperty.class);
		INSTANCE.setProperty(101, BoolValue.FALSE);
		INSTANCE.setProperty(102, LocaleValue.DEFAULT);
		INSTANCE.setProperty(103, LocaleValue.DEFAULT);
		INSTANCE.setProperty(104, WidthValue.of(3, 1800));
		INSTANCE.setProperty(105, BoolValue.FALSE);
		INSTANCE.setProperty(106, BoolValue.FALSE);
		// A new ObjectRef over opaque black is created here, so this default is not shared with
		// any other id.
		INSTANCE.setProperty(107, new ObjectRef(ColorValue.opaqueBlack));
		INSTANCE.setProperty(108, ValueWrapper.of(LineEnds.NONE));
		INSTANCE.setProperty(109, Property.NULL);
		INSTANCE.setProperty(110, EnumProperty.of(EmphasisStyle.NONE));
		// Ids 108 and 111 are both typed ValueWrapper but start with different LineEnds values:
		// NONE for 108 and DEFAULT for 111.
		INSTANCE.setProperty(111, ValueWrapper.of(LineEnds.DEFAULT));
		INSTANCE.setProperty(112, Fill.NONE);
		INSTANCE.setProperty(113, EnumProperty.of(ArrowType.None));
		INSTANCE.setProperty(114, ColorValue.black);
		INSTANCE.setProperty(115, WidthValue.emuZero);
		INSTANCE.setProperty(116, EnumProperty.of(CapsMode.None));
		INSTANCE.setProperty(117, WidthValue.of(3, 0));
		INSTANCE.setProperty(118, BoolValue.FALSE);
		INSTANCE.setProperty(119, WidthValue.of(1, 0));
		INSTANCE.setProperty(120, BoolValue.TRUE);
		INSTANCE.setProperty(121, BoolValue.FALSE);
		INSTANCE.setProperty(122, BoolValue.FALSE);
		INSTANCE.setProperty(123, BoolValue.FALSE);
		// Every default from here through 131 is Property.NULL, which is accepted whatever class
		// ids 124 to 131 are bound to.
		INSTANCE.setProperty(124, Property.NULL);
		INSTANCE.setProperty(125, Property.NULL);
		INSTANCE.setProperty(126, Property.NULL);
		INSTANCE.setProperty(127, Property.NULL);
		INSTANCE.setProperty(128, Property.NULL);
		INSTANCE.setProperty(129, Property.NULL);
		INSTANCE.setProperty(130, Property.NULL);
		INSTANCE.setProperty(131, Property.NULL);
		INSTANCE.setProperty(132, EnumProperty.of(StrikeType.None));
	}

	/**
	 * SparseArray.get returns null for an id missing from the table, which makes this return false
	 * and setProperty throw.
	 */
	@Override
	public final boolean isValidValue(int id, Property value) {
		Class<?> valueClass = (Class<?>) classes.get(id);
		return valueClass != null && valueClass.isInstance(value);
	}
}
