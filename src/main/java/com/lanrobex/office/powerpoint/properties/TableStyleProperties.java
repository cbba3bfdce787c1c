/*
 * Defines the keys of a complete table style as ints from 2401 to 2417 and registers their names
 * with PropertyNames under the base 2400. A SparseArray maps each key to the Property class it
 * accepts, and isValidProperty checks values against that map. A shared DEFAULT is then built from
 * it. The static block must fill the map before it builds DEFAULT. DEFAULT links every region key
 * to TablePartProperties.DEFAULT, so loading this class first loads that one.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import java.util.UUID;

/**
 * A complete table style: its id, its name, a background fill, and one TablePartProperties
 * container for each table region.
 */
public class TableStyleProperties extends HashMapElementProperties {

	private static final long serialVersionUID = 8988576260095651658L;

	/**
	 * Key-to-class table that is the sole source of truth for isValidProperty; a key missing here
	 * can never hold a value that passes the check.
	 */
	private static final SparseArray<Class<? extends Property>> ValidPropertyTypes = new SparseArray<Class<? extends Property>>();

	public static final TableStyleProperties DEFAULT;

	public static final int StyleId = 2401;
	public static final int StyleName = 2402;
	public static final int TableBackgroundFill = 2403;
	/**
	 * Has a key but no entry in ValidPropertyTypes, so isValidProperty returns false for every
	 * value under it, and DEFAULT leaves it unset.
	 */
	public static final int TableBackgroundEffect = 2404;
	public static final int WholeTableStyle = 2405;
	public static final int Band1HorizontalStyle = 2406;
	public static final int Band2HorizontalStyle = 2407;
	public static final int Band1VerticalStyle = 2408;
	public static final int Band2VerticalStyle = 2409;
	/**
	 * Numbers do not follow declaration order: FirstColumnStyle is 2411 and LastColumnStyle 2410,
	 * and FirstRowStyle (2415) comes after the two corner cells. Refer to regions by these
	 * constants, never by position or by adding to a neighbour's value.
	 */
	public static final int FirstColumnStyle = 2411;
	public static final int LastColumnStyle = 2410;
	public static final int FirstRowStyle = 2415;
	public static final int LastRowStyle = 2412;
	public static final int SoutheastCellStyle = 2413;
	public static final int SouthwestCellStyle = 2414;
	public static final int NortheastStyle = 2416;
	public static final int NorthwestStyle = 2417;

	static {
		PropertyNames.getInstance().addFromClass(TableStyleProperties.class,
				2400);
		// FirstColumnStyle (2411) is appended before LastColumnStyle (2410). SparseArray.append
		// then falls back to an ordered insert, so lookups still work.
		ValidPropertyTypes.append(StyleId, UUIDProperty.class);
		ValidPropertyTypes.append(StyleName, StringProperty.class);
		ValidPropertyTypes.append(TableBackgroundFill, ThemeableReferenceProperty.class);
		ValidPropertyTypes.append(WholeTableStyle, ContainerProperty.class);
		ValidPropertyTypes
				.append(Band1HorizontalStyle, ContainerProperty.class);
		ValidPropertyTypes
				.append(Band2HorizontalStyle, ContainerProperty.class);
		ValidPropertyTypes.append(Band1VerticalStyle, ContainerProperty.class);
		ValidPropertyTypes.append(Band2VerticalStyle, ContainerProperty.class);
		ValidPropertyTypes.append(FirstColumnStyle, ContainerProperty.class);
		ValidPropertyTypes.append(LastColumnStyle, ContainerProperty.class);
		// Because 2415 goes in ahead of 2412, 2413 and 2414, the next three appends are also below
		// the largest key so far and take the ordered-insert path as well.
		ValidPropertyTypes.append(FirstRowStyle, ContainerProperty.class);
		ValidPropertyTypes.append(LastRowStyle, ContainerProperty.class);
		ValidPropertyTypes.append(SoutheastCellStyle, ContainerProperty.class);
		ValidPropertyTypes.append(SouthwestCellStyle, ContainerProperty.class);
		ValidPropertyTypes.append(NortheastStyle, ContainerProperty.class);
		ValidPropertyTypes.append(NorthwestStyle, ContainerProperty.class);
		
		
		DEFAULT = new TableStyleProperties();
		// A new random UUID is made each time the class loads, so the default style's id differs
		// from one process run to the next.
		DEFAULT.setProperty(StyleId, new UUIDProperty(UUID.randomUUID()));
		DEFAULT.setProperty(StyleName, StringProperty.EMPTY);
		DEFAULT.setProperty(TableBackgroundFill, ThemeableReferenceProperty
				.create(ReferenceProperty.createDirectRef(FillProperty.NoFill.getInstance())));
		// Every region below is wrapped around the same TablePartProperties.DEFAULT object. Using
		// it here forces TablePartProperties to initialize first.
		DEFAULT.setProperty(WholeTableStyle, ContainerProperty.create(TablePartProperties.DEFAULT));
		DEFAULT.setProperty(Band1HorizontalStyle, ContainerProperty.create(TablePartProperties.DEFAULT));
		DEFAULT.setProperty(Band2HorizontalStyle, ContainerProperty.create(TablePartProperties.DEFAULT));
		DEFAULT.setProperty(Band1VerticalStyle, ContainerProperty.create(TablePartProperties.DEFAULT));
		DEFAULT.setProperty(Band2VerticalStyle, ContainerProperty.create(TablePartProperties.DEFAULT));
		DEFAULT.setProperty(FirstColumnStyle, ContainerProperty.create(TablePartProperties.DEFAULT));
		DEFAULT.setProperty(LastColumnStyle, ContainerProperty.create(TablePartProperties.DEFAULT));
		DEFAULT.setProperty(FirstRowStyle, ContainerProperty.create(TablePartProperties.DEFAULT));
		DEFAULT.setProperty(LastRowStyle, ContainerProperty.create(TablePartProperties.DEFAULT));
		DEFAULT.setProperty(SoutheastCellStyle, ContainerProperty.create(TablePartProperties.DEFAULT));
		DEFAULT.setProperty(SouthwestCellStyle, ContainerProperty.create(TablePartProperties.DEFAULT));
		DEFAULT.setProperty(NortheastStyle, ContainerProperty.create(TablePartProperties.DEFAULT));
		DEFAULT.setProperty(NorthwestStyle, ContainerProperty.create(TablePartProperties.DEFAULT));
		
	}

	/**
	 * Shares the lookup with TablePartProperties and TextBodyProperties; only the map differs.
	 */
	@Override
	public boolean isValidProperty(int name, Property value) {
		final Class<? extends Property> expectedProperty = ValidPropertyTypes
				.get(name);
		// SparseArray.get gives null for an unmapped key, which fails the first test.
		// Class.isInstance is false for a null value, so null is never valid. A subclass of the
		// mapped class passes.
		if (expectedProperty != null && expectedProperty.isInstance(value)) {
			return true;
		}

		return false;
	}
}
