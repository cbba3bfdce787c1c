/*
 * Holds the drawing record table: one id, 0x44d for line width, registered above base 0x44c,
 * accepting only WidthValue and defaulting to the zero-EMU defaultEmu.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

public class DrawingRecordTable extends PropertySet {

	public final static DrawingRecordTable instance = new DrawingRecordTable();
	
    @Override
    public final boolean matches(int id, Property property) {
        // Any id other than 0x44d, or a value that is not a WidthValue, fails the match.
        Class<?> desiredClass = recordClasses.get(id);
        return desiredClass != null && desiredClass.isInstance(property);
    }

	private static final SparseArray<Class<?>> recordClasses = new SparseArray<Class<?>>();
	
	public static final int PR_LINE_WIDTH = 0x44d;
	
	static {
		PropertyNameRegistry.getInstance().registerConstants(
				DrawingRecordTable.class, 0x44c);
	}
	
	static {
		// Widths.
		recordClasses.append(PR_LINE_WIDTH, WidthValue.class);
	}
	
	static {
		// Widths.
		instance.put(PR_LINE_WIDTH, WidthValue.defaultEmu);
	}
	
}
