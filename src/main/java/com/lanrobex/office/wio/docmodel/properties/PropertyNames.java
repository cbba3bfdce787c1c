/*
 * Keeps one process-wide map from property id to the name of the constant that defines it, filled
 * by reflection from the property classes' static initializers and read back with propertyName,
 * which gives null for an unknown id.
 */
package com.lanrobex.office.wio.docmodel.properties;

import android.util.SparseArray;

import java.lang.reflect.Field;

public class PropertyNames {

	private static SparseArray _names = new SparseArray();

	/**
	 * The first name registered for an id wins; later duplicates are ignored.
	 */
	public static void addField(int prop, String name) {
		if (_names.get(prop) == null) {
			_names.put(prop, name);
		}
	}

	public static void addField(Field f) {
		addField(f, 0);
	}

	/**
	 * Modifiers must equal 25 exactly, so a private static final field (26) is skipped. Values
	 * below mask are skipped too; the one-argument forms pass 0, which drops negative ids.
	 */
	public static void addField(Field f, int mask) {
		Class<?> type = f.getType();
		// only "public static final int" fields are registered
		if (!type.isPrimitive() || !type.equals(Integer.TYPE)
				|| f.getModifiers() != 25) {
			return;
		}
		try {
			int prop = f.getInt(null);
			if (prop >= mask) {
				addField(prop, f.getName());
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	public static void addFromClass(Class<?> cls) {
		addFromClass(cls, 0);
	}

	public static void addFromClass(Class<?> cls, int mask) {
		Field[] files = cls.getDeclaredFields();
		for (Field f : files) {
			addField(f, mask);
		}
	}

	public static String propertyName(int prop) {
		return (String) _names.get(prop);
	}
}
