/*
 * Registry for style-level properties keyed 2401–2417, with 2404 absent. Each key is mapped to an
 * accepted value class and given a default when the class loads. The group registers
 * PropertyGroup.class, not its own class, with the shared type table under base 2400. accepts
 * checks a value against the class mapped for its key.
 */
package com.lanrobex.office.powerpoint.style;

import android.util.SparseArray;

import java.util.UUID;

public final class StyleRegistry extends RecordFactory
{
	public static final StyleRegistry INSTANCE = new StyleRegistry();
	// property key -> class of the values accepted for it
	private final static SparseArray typeMap = new SparseArray();

	static
	{
		// Base 2400 is registered under PropertyGroup.class.
		PropertyTypeTable.getInstance().register(PropertyGroup.class, 2400);
		typeMap.append(2401, Guid.class);
		typeMap.append(2402, StringValue.class);
		typeMap.append(2403, DeferredValue.class);
		// Key 2404 is never mapped, so accepts rejects every value for it.
		typeMap.append(2405, PropertyValue2.class);
		typeMap.append(2406, PropertyValue2.class);
		typeMap.append(2407, PropertyValue2.class);
		typeMap.append(2408, PropertyValue2.class);
		typeMap.append(2409, PropertyValue2.class);
		// Keys 2411 and 2415 are appended ahead of smaller keys. SparseArray.append handles an
		// out-of-order key by inserting it in sorted position, so lookups still work.
		typeMap.append(2411, PropertyValue2.class);
		typeMap.append(2410, PropertyValue2.class);
		typeMap.append(2415, PropertyValue2.class);
		typeMap.append(2412, PropertyValue2.class);
		typeMap.append(2413, PropertyValue2.class);
		typeMap.append(2414, PropertyValue2.class);
		typeMap.append(2416, PropertyValue2.class);
		typeMap.append(2417, PropertyValue2.class);

		// The default UUID is drawn once, when the class loads. Every record that falls back to
		// this default shares that one id, and a new one is drawn each time the process starts.
		INSTANCE.setDefault(2401, new Guid(UUID.randomUUID()));
		INSTANCE.setDefault(2402, StringValue.DEFAULT);
		// The default is a single deferred value, and matching compares resolver identity. Values
		// built elsewhere through ValueResolver.create would therefore not match this default.
		INSTANCE.setDefault(2403, DeferredValue.of(ValueResolver.create(DefaultResolvers.get())));
		INSTANCE.setDefault(2405, PropertyValue2.of(DefaultProperty.INSTANCE));
		INSTANCE.setDefault(2406, PropertyValue2.of(DefaultProperty.INSTANCE));
		INSTANCE.setDefault(2407, PropertyValue2.of(DefaultProperty.INSTANCE));
		INSTANCE.setDefault(2408, PropertyValue2.of(DefaultProperty.INSTANCE));
		INSTANCE.setDefault(2409, PropertyValue2.of(DefaultProperty.INSTANCE));
		INSTANCE.setDefault(2411, PropertyValue2.of(DefaultProperty.INSTANCE));
		INSTANCE.setDefault(2410, PropertyValue2.of(DefaultProperty.INSTANCE));
		INSTANCE.setDefault(2415, PropertyValue2.of(DefaultProperty.INSTANCE));
		INSTANCE.setDefault(2412, PropertyValue2.of(DefaultProperty.INSTANCE));
		INSTANCE.setDefault(2413, PropertyValue2.of(DefaultProperty.INSTANCE));
		INSTANCE.setDefault(2414, PropertyValue2.of(DefaultProperty.INSTANCE));
		INSTANCE.setDefault(2416, PropertyValue2.of(DefaultProperty.INSTANCE));
		INSTANCE.setDefault(2417, PropertyValue2.of(DefaultProperty.INSTANCE));
	}

	@Override
	public final boolean accepts(int key, StyleValue value)
	{
		// An unmapped key such as 2404, or a null value, returns false.
		Class cls = (Class)typeMap.get(key);
		return cls != null && cls.isInstance(value);
	}
}
