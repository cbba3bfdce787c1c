/*
 * Holds one shared set of defaults for ids 2501 to 2513: two flags, one plain colour and ten
 * scheme colour references. Names are registered from the ParagraphProperties constants at or
 * above 2500. Ids 2505 to 2512 share one SchemeColorRef built over LineEnds.NONE, while 2513 gets
 * its own built over the null property.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

public final class AnimationProperties extends PropertySet {
	public static final AnimationProperties INSTANCE;
	private static final SparseArray classes = new SparseArray();

	static {
		INSTANCE = new AnimationProperties();
		PropertyNameRegistry.getInstance().registerConstants(ParagraphProperties.class, 2500);
		classes.append(2501, BoolValue.class);
		classes.append(2502, BoolValue.class);
		classes.append(2503, SchemeColorRef.class);
		classes.append(2504, ColorValue.class);
		classes.append(2505, SchemeColorRef.class);
		classes.append(2506, SchemeColorRef.class);
		classes.append(2507, SchemeColorRef.class);
		classes.append(2508, SchemeColorRef.class);
		classes.append(2509, SchemeColorRef.class);
		classes.append(2510, SchemeColorRef.class);
		classes.append(2511, SchemeColorRef.class);
		classes.append(2512, SchemeColorRef.class);
		classes.append(2513, SchemeColorRef.class);
		INSTANCE.setProperty(2501, BoolValue.FALSE);
		INSTANCE.setProperty(2502, BoolValue.FALSE);
		// Id 2503 is typed SchemeColorRef but starts as Property.NULL, which setProperty accepts
		// without the type check.
		INSTANCE.setProperty(2503, Property.NULL);
		INSTANCE.setProperty(2504, ColorValue.opaqueBlack);
		// This object is built once and stored under eight ids, so all eight hold the same
		// reference.
		SchemeColorRef ref = SchemeColorRef.of(SchemeColorSource.of(ValueWrapper.of(LineEnds.NONE)));
		INSTANCE.setProperty(2505, ref);
		INSTANCE.setProperty(2506, ref);
		INSTANCE.setProperty(2507, ref);
		INSTANCE.setProperty(2508, ref);
		INSTANCE.setProperty(2509, ref);
		INSTANCE.setProperty(2510, ref);
		INSTANCE.setProperty(2511, ref);
		INSTANCE.setProperty(2512, ref);
		INSTANCE.setProperty(2513, SchemeColorRef.of(SchemeColorSource.of(NullProperty.getInstance())));
	}

	@Override
	public final boolean isValidValue(int id, Property value) {
		Class<?> valueClass = (Class<?>) classes.get(id);
		return valueClass != null && valueClass.isInstance(value);
	}
}
