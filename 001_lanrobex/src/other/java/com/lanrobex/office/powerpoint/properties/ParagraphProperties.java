/*
 * Holds the paragraph defaults in one shared set, keyed by ids 501 to 519 with 502 and 505 left
 * out. Each id is first bound to the one Property class its values must be, then given a starting
 * value: zero widths, a zero count, no fill, LineEnds.NONE wrappers and several enum settings.
 * isValidValue looks the id up in that table, so the appends must stay ahead of the setProperty
 * calls.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.properties.types.MergeType;
import com.lanrobex.office.powerpoint.properties.types.TextAlignment;
import com.lanrobex.office.powerpoint.properties.types.TextDirection;
import com.lanrobex.office.powerpoint.properties.types.TextOverflow;

public class ParagraphProperties extends PropertySet {
	public static final ParagraphProperties INSTANCE;

	private static final SparseArray classes = new SparseArray();

	static {
		INSTANCE = new ParagraphProperties();
		PropertyNameRegistry.getInstance().registerConstants(ParagraphProperties.class, 500);
		classes.append(501, WidthValue.class);
		classes.append(503, EnumProperty.class);
		classes.append(504, IntValue.class);
		classes.append(506, Fill.class);
		// These ids are appended out of key order (509 before 507, 510 before 508).
		// SparseArray.append falls back to a normal sorted insert when a key is not larger than
		// every existing key, so lookups still find them.
		classes.append(509, WidthValue.class);
		classes.append(507, WidthValue.class);
		classes.append(510, WidthValue.class);
		classes.append(508, WidthValue.class);
		classes.append(512, ValueWrapper.class);
		classes.append(511, ValueWrapper.class);
		classes.append(514, ValueWrapper.class);
		classes.append(513, ValueWrapper.class);
		classes.append(515, ValueWrapper.class);
		classes.append(516, ValueWrapper.class);
		classes.append(517, EnumProperty.class);
		classes.append(518, EnumProperty.class);
		classes.append(519, EnumProperty.class);
		INSTANCE.setProperty(501, WidthValue.zeroEmu);
		INSTANCE.setProperty(503, EnumProperty.of(MergeType.NONE));
		INSTANCE.setProperty(504, IntValue.ZERO);
		INSTANCE.setProperty(506, NullProperty.getInstance());
		INSTANCE.setProperty(509, WidthValue.zeroEmu);
		INSTANCE.setProperty(507, WidthValue.zeroEmu);
		INSTANCE.setProperty(510, WidthValue.zeroEmu);
		INSTANCE.setProperty(508, WidthValue.zeroEmu);
		INSTANCE.setProperty(512, ValueWrapper.of(LineEnds.NONE));
		INSTANCE.setProperty(511, ValueWrapper.of(LineEnds.NONE));
		INSTANCE.setProperty(514, ValueWrapper.of(LineEnds.NONE));
		INSTANCE.setProperty(513, ValueWrapper.of(LineEnds.NONE));
		INSTANCE.setProperty(515, ValueWrapper.of(LineEnds.NONE));
		INSTANCE.setProperty(516, ValueWrapper.of(LineEnds.NONE));
		INSTANCE.setProperty(517, EnumProperty.of(TextDirection.Horizontal));
		INSTANCE.setProperty(518, EnumProperty.of(TextAlignment.TOP_LEFT));
		INSTANCE.setProperty(519, EnumProperty.of(TextOverflow.Overflow));
	}

	/**
	 * A value is accepted only if its id has a type entry and the value is an instance of that
	 * class or one of its subclasses. Ids 502 and 505 have no entry, so they always fail.
	 */
	@Override
	public final boolean isValidValue(int id, Property value) {
		Class<?> valueClass = (Class<?>) classes.get(id);
		return valueClass != null && valueClass.isInstance(value);
	}
}
