/*
 * Holds the shared text property table: 21 ids from 0x76d to 0x781, registered above base 0x76c,
 * each with the Property class that matches accepts and a default value. Static initialisers run
 * in source order, so INSTANCE and fallback are built first, with fallback wrapping INSTANCE
 * before the defaults are put into it. The class mapped to an id, not the constant's name, decides
 * which values that id accepts.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.properties.types.TextDirection;
import com.lanrobex.office.powerpoint.properties.types.TextFit;
import com.lanrobex.office.powerpoint.properties.types.TextOverflow;
import com.lanrobex.office.powerpoint.properties.types.VerticalAnchor;
import com.lanrobex.office.powerpoint.tablestyle.StyleLevel;

public class TextPropertyTable extends PropertySet {

	public static final TextPropertyTable INSTANCE = new TextPropertyTable();
	public static final StyleLevel fallback = new StyleLevel(INSTANCE);

	@Override
	public final boolean matches(int id, Property value) {
		// Returns false for ids outside the map, such as 0x76c, and for values, null included,
		// that are not instances of the mapped class.
		Class<?> desiredClass = recordClasses.get(id);
		return desiredClass != null && desiredClass.isInstance(value);
	}

	static {
		PropertyNameRegistry.getInstance().registerConstants(
				TextPropertyTable.class, 0x76c);
	}

	/**
	 * Each following id is one more than the one before, so PR_WORDART_FLAGS is 0x780 and
	 * PR_ADJUST_TOP_SHAPE_FLAG is 0x781.
	 */
	public static final int PR_TEXT_ID = 0x76d;
	public static final int PR_VERTICAL_ALIGNMENT_FLAGS = PR_TEXT_ID + 1;
	public static final int PR_SHOW_ONLY_IN_PRINT_FLAGS = PR_VERTICAL_ALIGNMENT_FLAGS + 1;
	public static final int PR_ADJUSTMENT_VALUE = PR_SHOW_ONLY_IN_PRINT_FLAGS + 1;
	public static final int PR_HORIZONTAL_OVERFLOW_ATTR = PR_ADJUSTMENT_VALUE + 1;
	public static final int PR_VERTICAL_OVERFLOW_ATTR = PR_HORIZONTAL_OVERFLOW_ATTR + 1;
	public static final int PR_FLOW_DIRECTION = PR_VERTICAL_OVERFLOW_ATTR + 1;
	public static final int PR_AUTO_Y = PR_FLOW_DIRECTION + 1;
	public static final int PR_WRAP = PR_AUTO_Y + 1;
	public static final int PR_INSET_LEFT = PR_WRAP + 1;
	public static final int PR_INSET_TOP_EMU = PR_INSET_LEFT + 1;
	public static final int PR_INSET_RIGHT = PR_INSET_TOP_EMU + 1;
	public static final int PR_INSET_BOTTOM = PR_INSET_RIGHT + 1;
	public static final int PR_UPRIGHT = PR_INSET_BOTTOM + 1;
	public static final int PR_VERTICAL_FLAGS = PR_UPRIGHT + 1;
	public static final int PR_ANGLE = PR_VERTICAL_FLAGS + 1;
	public static final int PR_ANCHOR = PR_ANGLE + 1;
	public static final int PR_FIT_TEXT_FLAG = PR_ANCHOR + 1;
	public static final int PR_FIT_TEXT_SHAPE_AUTOSIZE_FLAG = PR_FIT_TEXT_FLAG + 1;
	public static final int PR_WORDART_FLAGS = PR_FIT_TEXT_SHAPE_AUTOSIZE_FLAG + 1;
	public static final int PR_ADJUST_TOP_SHAPE_FLAG = PR_WORDART_FLAGS + 1;

	/**
	 * Private, so only this class's static block fills it.
	 */
	private static final SparseArray<Class<?>> recordClasses = new SparseArray<Class<?>>();

	static {
		recordClasses.append(PR_TEXT_ID, IntegerValue.class);
		recordClasses.append(PR_VERTICAL_ALIGNMENT_FLAGS, BoolValue.class);
		recordClasses.append(PR_SHOW_ONLY_IN_PRINT_FLAGS, EnumProperty.class);
		recordClasses.append(PR_ADJUSTMENT_VALUE, EnumProperty.class);
		recordClasses.append(PR_HORIZONTAL_OVERFLOW_ATTR, EnumProperty.class);
		recordClasses.append(PR_VERTICAL_OVERFLOW_ATTR, BoolValue.class);
		recordClasses.append(PR_FLOW_DIRECTION, WidthValue.class);
		recordClasses.append(PR_AUTO_Y, WidthValue.class);
		recordClasses.append(PR_WRAP, WidthValue.class);
		recordClasses.append(PR_INSET_LEFT, WidthValue.class);
		// This id accepts any IntValue, so an IntegerValue, being a subclass, also matches.
		recordClasses.append(PR_INSET_TOP_EMU, IntValue.class);
		recordClasses.append(PR_INSET_RIGHT, WidthValue.class);
		recordClasses.append(PR_INSET_BOTTOM, BoolValue.class);
		recordClasses.append(PR_UPRIGHT, BoolValue.class);
		recordClasses.append(PR_VERTICAL_FLAGS, EnumProperty.class);
		recordClasses.append(PR_ANGLE, BoolValue.class);
		recordClasses.append(PR_ANCHOR, BoolValue.class);
		recordClasses.append(PR_FIT_TEXT_FLAG, BoolValue.class);
		recordClasses.append(PR_FIT_TEXT_SHAPE_AUTOSIZE_FLAG, EnumProperty.class);
		recordClasses.append(PR_WORDART_FLAGS, FillStopValue.class);
		recordClasses.append(PR_ADJUST_TOP_SHAPE_FLAG, FillStopValue.class);
	}
	
	static {
		// Shares IntegerValue.ZERO2, unlike the fresh zero in the geometry table.
		INSTANCE.put(PR_TEXT_ID, IntegerValue.ZERO2);
		INSTANCE.put(PR_VERTICAL_ALIGNMENT_FLAGS, BoolValue.FALSE);
		// Two ids default to TextOverflow.Overflow, so EnumProperty.equalTo holds between them
		// because they hold the same constant.
		INSTANCE.put(PR_SHOW_ONLY_IN_PRINT_FLAGS,
				EnumProperty.of(TextOverflow.Overflow));
		INSTANCE.put(PR_ADJUSTMENT_VALUE, EnumProperty.of(TextOverflow.Overflow));
		INSTANCE.put(PR_HORIZONTAL_OVERFLOW_ATTR,
				EnumProperty.of(TextDirection.Horizontal));
		INSTANCE.put(PR_VERTICAL_OVERFLOW_ATTR, BoolValue.TRUE);
		// EMU lengths: 914400 EMU make an inch, so 91440 is 0.1 inch (7.2 pt) and 45720 is 0.05
		// inch (3.6 pt).
		INSTANCE.put(PR_FLOW_DIRECTION, WidthValue.of(WidthValue.EMUS, 91440));
		INSTANCE.put(PR_AUTO_Y, WidthValue.of(WidthValue.EMUS, 45720));
		INSTANCE.put(PR_WRAP, WidthValue.of(WidthValue.EMUS, 91440));
		INSTANCE.put(PR_INSET_LEFT, WidthValue.of(WidthValue.EMUS, 45720));
		INSTANCE.put(PR_INSET_TOP_EMU, IntValue.of(1));
		// A zero length goes through WidthValue.of, which returns the shared zeroEmu rather than a
		// new object.
		INSTANCE.put(PR_INSET_RIGHT, WidthValue.of(WidthValue.EMUS, 0));
		INSTANCE.put(PR_INSET_BOTTOM, BoolValue.FALSE);
		INSTANCE.put(PR_UPRIGHT, BoolValue.FALSE);
		INSTANCE.put(PR_VERTICAL_FLAGS, EnumProperty.of(VerticalAnchor.TOP_LEFT));
		INSTANCE.put(PR_ANGLE, BoolValue.FALSE);
		INSTANCE.put(PR_ANCHOR, BoolValue.FALSE);
		INSTANCE.put(PR_FIT_TEXT_FLAG, BoolValue.FALSE);

		// The last two ids share the single FillStopValue.DEFAULT object.
		INSTANCE.put(PR_FIT_TEXT_SHAPE_AUTOSIZE_FLAG, EnumProperty.of(TextFit.ShapeFix));
		INSTANCE.put(PR_WORDART_FLAGS, FillStopValue.DEFAULT);
		INSTANCE.put(PR_ADJUST_TOP_SHAPE_FLAG, FillStopValue.DEFAULT);
	}
}
