package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

/**
 * Property set for one part of a table style (whole table, a band, a corner and so on): text
 * styling, eight cell borders and a cell fill. Keys run from 2501 upward.
 */
public class TablePartProperties extends HashMapElementProperties {
	private static final long serialVersionUID = -7455037725952603293L;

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
		// The 2500 passed here is the base these keys are counted from; every constant below is
		// 2500 plus a small index.
		PropertyNames.getInstance().addFromClass(TablePartProperties.class,
				2500);

		// Keys are appended in ascending order, so SparseArray.append only ever adds at the end.
		ValidPropertyTypes.append(2501, BooleanProperty.class);

		ValidPropertyTypes.append(2502, BooleanProperty.class);

		ValidPropertyTypes.append(2503, ThemeableReferenceProperty.class);

		ValidPropertyTypes.append(2504, ColorProperty.class);

		ValidPropertyTypes.append(2505, ThemeableReferenceProperty.class);
		ValidPropertyTypes.append(2506, ThemeableReferenceProperty.class);
		ValidPropertyTypes.append(2507, ThemeableReferenceProperty.class);
		ValidPropertyTypes.append(2508, ThemeableReferenceProperty.class);

		ValidPropertyTypes.append(2509, ThemeableReferenceProperty.class);
		ValidPropertyTypes.append(2510, ThemeableReferenceProperty.class);

		ValidPropertyTypes.append(2511, ThemeableReferenceProperty.class);
		ValidPropertyTypes.append(2512, ThemeableReferenceProperty.class);

		ValidPropertyTypes.append(2513, ThemeableReferenceProperty.class);

		// The type map is filled before DEFAULT is built, so isValidProperty already answers for
		// every key while the defaults are set.
		DEFAULT = new TablePartProperties();
		DEFAULT.setProperty(TextBold, BooleanProperty.FALSE);
		DEFAULT.setProperty(TextItalic, BooleanProperty.FALSE);
		DEFAULT.setProperty(TextFont, Property.NULL);
		DEFAULT.setProperty(TextColor, ColorProperty.DARK);
		// All eight borders get this one instance. ThemeableReferenceProperty.equals compares the
		// wrapped reference by identity, so the default borders compare equal to each other.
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
		if (expectedProperty != null && expectedProperty.isInstance(value)) {
			return true;
		}

		return false;
	}

}
