/*
 * Defines the property set for one part of a table style: text bold, italic, font and colour, the
 * eight cell border lines and the cell fill, each addressed by an int key from 2501 upward. A
 * static block registers the key names with PropertyNames, records in ValidPropertyTypes the
 * Property subclass each key accepts, and builds DEFAULT. isValidProperty consults that table, so
 * a value is accepted only when its key has a recorded class and the value is an instance of it.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

public class TablePartProperties extends HashMapElementProperties {
	private static final long serialVersionUID = -7455037725952603293L;

	/**
	 * Maps each key to the Property class its value must be; keys are appended in ascending order,
	 * which lets SparseArray.append add at the end instead of searching for the insertion point.
	 */
	private static final SparseArray<Class<? extends Property>> ValidPropertyTypes = new SparseArray<Class<? extends Property>>();

	public static final TablePartProperties DEFAULT;

	public static final int TextBold = 2501;
	public static final int TextItalic = 2502;
	public static final int TextFont = 2503;
	public static final int TextColor = 2504;
	public static final int LeftCellBorder = 2505;
	public static final int TopCellBorder = 2506;
	public static final int RightCellBorder = 2507;
	public static final int BottomCellBorder = 2508;
	public static final int InsideHCellBorder = 2509;
	public static final int InsideVCellBorder = 2510;
	public static final int TL2RBCellBorder = 2511;
	public static final int TR2BLCellBorder = 2512;
	public static final int CellFill = 2513;
	public static final int Cell3D = 2514;

	static {
		PropertyNames.getInstance().addFromClass(TablePartProperties.class,
				2500);

		ValidPropertyTypes.append(TextBold, BooleanProperty.class);

		ValidPropertyTypes.append(TextItalic, BooleanProperty.class);

		ValidPropertyTypes.append(TextFont, ThemeableReferenceProperty.class);

		ValidPropertyTypes.append(TextColor, ColorProperty.class);

		ValidPropertyTypes.append(LeftCellBorder, ThemeableReferenceProperty.class);
		ValidPropertyTypes.append(TopCellBorder, ThemeableReferenceProperty.class);
		ValidPropertyTypes.append(RightCellBorder, ThemeableReferenceProperty.class);
		ValidPropertyTypes.append(BottomCellBorder, ThemeableReferenceProperty.class);

		ValidPropertyTypes.append(InsideHCellBorder, ThemeableReferenceProperty.class);
		ValidPropertyTypes.append(InsideVCellBorder, ThemeableReferenceProperty.class);

		ValidPropertyTypes.append(TL2RBCellBorder, ThemeableReferenceProperty.class);
		ValidPropertyTypes.append(TR2BLCellBorder, ThemeableReferenceProperty.class);

		ValidPropertyTypes.append(CellFill, ThemeableReferenceProperty.class);

		DEFAULT = new TablePartProperties();
		DEFAULT.setProperty(TextBold, BooleanProperty.FALSE);
		DEFAULT.setProperty(TextItalic, BooleanProperty.FALSE);
		DEFAULT.setProperty(TextFont, Property.NULL);
		DEFAULT.setProperty(TextColor, ColorProperty.DARK);
		// One wrapper instance is shared by all eight border keys, so their values compare equal
		// to each other through ThemeableReferenceProperty.equals, which matches on the identical
		// inner reference.
		ThemeableReferenceProperty<? extends Property> defaultLineReferenceProp = ThemeableReferenceProperty
				.create(ReferenceProperty.createDirectRef(ContainerProperty
						.create(LineProperties.DEFAULT)));
		DEFAULT.setProperty(LeftCellBorder, defaultLineReferenceProp);
		DEFAULT.setProperty(TopCellBorder, defaultLineReferenceProp);
		DEFAULT.setProperty(RightCellBorder, defaultLineReferenceProp);
		DEFAULT.setProperty(BottomCellBorder, defaultLineReferenceProp);
		DEFAULT.setProperty(InsideHCellBorder, defaultLineReferenceProp);
		DEFAULT.setProperty(InsideVCellBorder, defaultLineReferenceProp);
		DEFAULT.setProperty(TL2RBCellBorder, defaultLineReferenceProp);
		DEFAULT.setProperty(TR2BLCellBorder, defaultLineReferenceProp);
		DEFAULT.setProperty(CellFill, ThemeableReferenceProperty
				.create(ReferenceProperty.createDirectRef(FillProperty.NoFill.getInstance())));
	}

	@Override
	public boolean isValidProperty(int name, Property value) {
		final Class<? extends Property> expectedProperty = ValidPropertyTypes
				.get(name);
		// SparseArray.get gives null for an unregistered key, and isInstance is false for a null
		// value, so both cases fall through to false; for example TextBold with
		// BooleanProperty.FALSE passes, while TextBold with a ColorProperty does not.
		if (expectedProperty != null && expectedProperty.isInstance(value)) {
			return true;
		}

		return false;
	}

}
