/*
 * Holds the shared geometry property table: eleven ids from 0x7d1 to 0x7db, registered above base
 * 0x7d0, each mapped to the one Property class it accepts and given a default. matches looks only
 * at that map. defaultValue wraps INSTANCE in a CharacterStyle and is created before the static
 * blocks below put the defaults into INSTANCE.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.tablestyle.CharacterStyle;

public class GeometryPropertyTable extends PropertySet {

	public final static GeometryPropertyTable INSTANCE = new GeometryPropertyTable();

	public final static CharacterStyle defaultValue = new CharacterStyle(INSTANCE);
	
    @Override
    public final boolean matches(int id, Property value) {
        // Unmapped ids, including the base 0x7d0 itself, and values of another class return false.
        Class<?> desiredClass = recordClasses.get(id);
        return desiredClass != null && desiredClass.isInstance(value);
    }

	private static final SparseArray<Class<?>> recordClasses = new SparseArray<Class<?>>();
	
	static {
		PropertyNameRegistry.getInstance().registerConstants(
				GeometryPropertyTable.class, 0x7d0);
	}
	public static final int PR_LINE_STYLE = 0x7d1;
	public static final int PR_FILL_OK = 0x7d2;
	public static final int PR_LINE_OK = 0x7d3;
	public static final int PR_SHAPE_X = 0x7d4;
	public static final int PR_SHAPE_Y = 0x7d5;
	public static final int PR_SHAPE_CX = 0x7d6;
	public static final int PR_SHAPE_CY = 0x7d7;
	public static final int PR_AVAILABLE_GEOMETRY_LEFT = 0x7d8;
	public static final int PR_AVAILABLE_GEOMETRY_TOP = 0x7d9;
	public static final int PR_AVAILABLE_GEOMETRY_RIGHT = 0x7da;	
	public static final int PR_AVAILABLE_GEOMETRY_BOTTOM = 0x7db;	
	
	static {
		// Line style takes an IntegerValue, the two OK flags take BoolValue, and each position,
		// size and available-geometry edge takes a WidthValue.
		recordClasses.append(PR_LINE_STYLE, IntegerValue.class);
		recordClasses.append(PR_FILL_OK, BoolValue.class);
		recordClasses.append(PR_LINE_OK, BoolValue.class);
		recordClasses.append(PR_SHAPE_X, WidthValue.class);
		recordClasses.append(PR_SHAPE_Y, WidthValue.class);
		recordClasses.append(PR_SHAPE_CX, WidthValue.class);
		recordClasses.append(PR_SHAPE_CY, WidthValue.class);
		recordClasses.append(PR_AVAILABLE_GEOMETRY_LEFT, WidthValue.class);
		recordClasses.append(PR_AVAILABLE_GEOMETRY_TOP, WidthValue.class);
		recordClasses.append(PR_AVAILABLE_GEOMETRY_RIGHT, WidthValue.class);
		recordClasses.append(PR_AVAILABLE_GEOMETRY_BOTTOM, WidthValue.class);
		
	}
	
	/**
	 * Default values of PropertyEntries
	 */
	static {
		// This default is a separate object from IntegerValue.ZERO2.
		INSTANCE.put(PR_LINE_STYLE, new IntegerValue(0));
		INSTANCE.put(PR_FILL_OK, BoolValue.FALSE);
		INSTANCE.put(PR_LINE_OK, BoolValue.FALSE);
		
		// Positions, sizes and available-geometry edges start at defaultEmu, a zero-EMU width that
		// is a different object from WidthValue.zeroEmu.
		INSTANCE.put(PR_SHAPE_X, WidthValue.defaultEmu);
		INSTANCE.put(PR_SHAPE_Y, WidthValue.defaultEmu);
		INSTANCE.put(PR_SHAPE_CX, WidthValue.defaultEmu);
		INSTANCE.put(PR_SHAPE_CY, WidthValue.defaultEmu);
		
		INSTANCE.put(PR_AVAILABLE_GEOMETRY_LEFT, WidthValue.defaultEmu);
		INSTANCE.put(PR_AVAILABLE_GEOMETRY_TOP, WidthValue.defaultEmu);
		INSTANCE.put(PR_AVAILABLE_GEOMETRY_RIGHT, WidthValue.defaultEmu);
		INSTANCE.put(PR_AVAILABLE_GEOMETRY_BOTTOM, WidthValue.defaultEmu);
	}
	
}
