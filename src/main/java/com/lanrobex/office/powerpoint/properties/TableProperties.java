/*
 * Holds table-wide settings keyed 1001 to 1010: right-to-left layout, the flags that switch on
 * first and last row and column and banded row and column formatting, the table fill and a
 * reference to the table style. The static block registers key names through PropertyNames,
 * records each key's accepted Property class, then builds DEFAULTS with every flag off, no fill
 * and a direct reference to TableStyleProperties.DEFAULT. isValidProperty accepts a value only if
 * its key has a recorded class and the value is an instance of it.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

public class TableProperties extends HashMapElementProperties {

	private static final long serialVersionUID = -2056541276676507406L;

	public static final TableProperties DEFAULTS;

	private static final SparseArray<Class<? extends Property>> ValidPropertyTypes;

	public static final int RightToLeft = 1001;
	public static final int FirstRow = 1002;
	public static final int FirstColumn = 1003;
	public static final int LastRow = 1004;
	public static final int LastColumn = 1005;
	public static final int BandedRows = 1006;
	public static final int BandedColumns = 1007;
	public static final int TableFill = 1008;
	public static final int TableEffect = 1009;
	public static final int TableStyle = 1010;

	static {
		// Created and filled before DEFAULTS is built, so the type rules are complete by the time
		// the first instance exists; the appends follow ascending key order.
		ValidPropertyTypes = new SparseArray<Class<? extends Property>>();
		PropertyNames.getInstance().addFromClass(TableProperties.class, 1000);
		ValidPropertyTypes.append(RightToLeft, BooleanProperty.class);
		ValidPropertyTypes.append(FirstRow, BooleanProperty.class);
		ValidPropertyTypes.append(FirstColumn, BooleanProperty.class);
		ValidPropertyTypes.append(LastRow, BooleanProperty.class);
		ValidPropertyTypes.append(LastColumn, BooleanProperty.class);
		ValidPropertyTypes.append(BandedRows, BooleanProperty.class);
		ValidPropertyTypes.append(BandedColumns, BooleanProperty.class);
		ValidPropertyTypes.append(TableFill, FillProperty.class);
		ValidPropertyTypes.append(TableStyle, TableStyleableReferenceProperty.class);

		DEFAULTS = new TableProperties();
		DEFAULTS.setProperty(TableProperties.RightToLeft, BooleanProperty.FALSE);
		DEFAULTS.setProperty(TableProperties.FirstRow, BooleanProperty.FALSE);
		DEFAULTS.setProperty(TableProperties.FirstColumn, BooleanProperty.FALSE);
		DEFAULTS.setProperty(TableProperties.LastRow, BooleanProperty.FALSE);
		DEFAULTS.setProperty(TableProperties.LastColumn, BooleanProperty.FALSE);
		DEFAULTS.setProperty(TableProperties.BandedRows, BooleanProperty.FALSE);
		DEFAULTS
				.setProperty(
						TableProperties.BandedColumns,
						BooleanProperty.FALSE);
		DEFAULTS.setProperty(TableProperties.TableFill, FillProperty.NoFill.getInstance());
		// The style is wrapped twice: a direct TableStyleReferenceProperty to a container of the
		// default style, inside the TableStyleableReferenceProperty type that TableStyle is
		// registered to accept.
		DEFAULTS.setProperty(
						TableProperties.TableStyle,
						TableStyleableReferenceProperty
								.create(TableStyleReferenceProperty
										.createDirectRef(ContainerProperty
												.create(TableStyleProperties.DEFAULT))));

	}

	@Override
	public boolean isValidProperty(int name, Property value) {
		final Class<? extends Property> expectedProperty = ValidPropertyTypes
				.get(name);
		// Unknown keys give null from SparseArray.get and null values fail isInstance, so both
		// return false.
		if (expectedProperty != null && expectedProperty.isInstance(value)) {
			return true;
		}

		return false;
	}

}
