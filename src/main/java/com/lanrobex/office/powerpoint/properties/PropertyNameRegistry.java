/*
 * Process-wide map from a property id to the name of the int constant that declares it, read by
 * PropertySet.toString. registerConstants reads a class's constants by reflection, and putName
 * stores each one but refuses an id that already has a name.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.google.common.base.Preconditions;

import java.lang.reflect.Field;

public final class PropertyNameRegistry {
	private static final PropertyNameRegistry INSTANCE = new PropertyNameRegistry();
	private SparseArray names = new SparseArray();

	public static PropertyNameRegistry getInstance() {
		return INSTANCE;
	}

	public final String getName(int id) {
		return (String) this.names.get(id);
	}

	public final void putName(int id, String name) {
		// Throws IllegalStateException if the id already has a name. Two classes whose constants
		// share a value at or above their minimums therefore cannot both be registered.
		Preconditions.checkState(this.names.get(id) == null);
		this.names.put(id, name);
	}

	public final void registerConstants(Class<?> c, int minimumId) {
		Field[] fields;
		int count = (fields = c.getDeclaredFields()).length;

		for (int i = 0; i < count; ++i) {
			Field field = fields[i];
			Class fieldType = field.getType();
			// 25 == public static final
			if (fieldType.isPrimitive() && fieldType.equals(Integer.TYPE) && field.getModifiers() == 25) {
				try {
					int id = field.getInt(null);
					if (id >= minimumId) {
						this.putName(id, field.getName());
					}
				} catch (IllegalArgumentException ignored) {
					;
				} catch (IllegalAccessException ignored) {
					;
				}
			}
		}
	}

	private PropertyNameRegistry() {
	}
}
