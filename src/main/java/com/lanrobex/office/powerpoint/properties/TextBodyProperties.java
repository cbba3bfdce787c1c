/*
 * Defines the text frame keys 1901 to 1921, registers their names under base 1900 and maps each
 * key to its allowed Property class. From that map the class builds a shared DEFAULT with all 21
 * keys set, and then a TextBodyPropertiesGetter over it. The static block runs in a fixed order:
 * it creates the map, registers the names, fills the map, fills DEFAULT and then builds
 * DEFAULT_GETTER. isValidProperty accepts a value only if its key is mapped and the value is an
 * instance of the mapped class.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.properties.ext.TextBoxStyle;
import com.lanrobex.office.powerpoint.properties.getter.TextBodyPropertiesGetter;

/**
 * Text frame settings: rotation, overflow, direction, wrapping, padding, columns, flow and
 * auto-fit. Keys run from 1901 upward.
 */
public class TextBodyProperties extends HashMapElementProperties {

	private static final long serialVersionUID = -647008727310806331L;

	public static final TextBodyProperties DEFAULT;

	/**
	 * Single read helper over DEFAULT, created once when the class loads.
	 */
	public static final TextBodyPropertiesGetter DEFAULT_GETTER;

	/**
	 * Assigned in the static block, before DEFAULT and DEFAULT_GETTER are built from it.
	 */
	private static final SparseArray<Class<? extends Property>> ValidPropertyTypes;

	public static final int Rotation = 1901;
	public static final int IncludeFirstLastParagraphSpace = 1902;
	public static final int HorzOverflow = 1903;
	public static final int VertOverflow = 1904;
	public static final int TextDirection_2 = 1905;
	public static final int AutoWrap = 1906;
	public static final int PaddingLeft = 1907;
	public static final int PaddingTop = 1908;
	public static final int PaddingRight = 1909;
	public static final int PaddingBottom = 1910;
	public static final int ColumnCount = 1911;
	public static final int ColumnSpace = 1912;
	public static final int ColumnRightToLeft = 1913;
	public static final int FromWordArt = 1914;
	public static final int TextBoxFlow_2 = 1915;
	public static final int ForceAntiAlias = 1916;
	public static final int CompatibleLineSpacing = 1917;
	public static final int Upright = 1918;
	public static final int TextAutoFix = 1919;
	public static final int NormalAutoFixFontScale = 1920;
	public static final int NormalAutoFixSpaceReducation = 1921;

	static {
		// A blank final field, so it gets its value here exactly once, and that must happen before
		// the first append below.
		ValidPropertyTypes = new SparseArray<Class<? extends Property>>();
		PropertyNames.getInstance().addFromClass(TextBodyProperties.class, 1900);

		// Keys go in ascending from 1901 to 1921 with no gaps, so each append adds at the end of
		// the array. All 21 keys are mapped.
		ValidPropertyTypes.append(Rotation, DegreeProperty.class);
		ValidPropertyTypes.append(IncludeFirstLastParagraphSpace, BooleanProperty.class);
		ValidPropertyTypes.append(HorzOverflow, EnumProperty.class);
		ValidPropertyTypes.append(VertOverflow, EnumProperty.class);
		ValidPropertyTypes.append(TextDirection_2, EnumProperty.class);
		ValidPropertyTypes.append(AutoWrap, BooleanProperty.class);
		ValidPropertyTypes.append(PaddingLeft, WidthProperty.class);
		ValidPropertyTypes.append(PaddingTop, WidthProperty.class);
		ValidPropertyTypes.append(PaddingRight, WidthProperty.class);
		ValidPropertyTypes.append(PaddingBottom, WidthProperty.class);
		ValidPropertyTypes.append(ColumnCount, IntProperty.class);
		ValidPropertyTypes.append(ColumnSpace, WidthProperty.class);
		ValidPropertyTypes.append(ColumnRightToLeft, BooleanProperty.class);
		ValidPropertyTypes.append(FromWordArt, BooleanProperty.class);
		ValidPropertyTypes.append(TextBoxFlow_2, EnumProperty.class);
		ValidPropertyTypes.append(ForceAntiAlias, BooleanProperty.class);
		ValidPropertyTypes.append(CompatibleLineSpacing, BooleanProperty.class);
		ValidPropertyTypes.append(Upright, BooleanProperty.class);
		ValidPropertyTypes.append(TextAutoFix, EnumProperty.class);
		ValidPropertyTypes.append(NormalAutoFixFontScale, PercentageProperty.class);
		ValidPropertyTypes.append(NormalAutoFixSpaceReducation, PercentageProperty.class);

		// The steps below give a value to each of the 21 mapped keys, so a lookup on DEFAULT finds
		// a value for every key in the map.
		DEFAULT = new TextBodyProperties();

		DEFAULT.setProperty(TextBodyProperties.Rotation, DegreeProperty.ZERO);
		DEFAULT.setProperty(TextBodyProperties.IncludeFirstLastParagraphSpace, BooleanProperty.FALSE);
		// Text overflows in both directions by default rather than being clipped.
		DEFAULT.setProperty(TextBodyProperties.HorzOverflow,
				EnumProperty.create(TextBoxStyle.TextOverflow.Overflow));
		DEFAULT.setProperty(TextBodyProperties.VertOverflow,
				EnumProperty.create(TextBoxStyle.TextOverflow.Overflow));
		DEFAULT.setProperty(TextBodyProperties.TextDirection_2,
				EnumProperty.create(TextBoxStyle.TextDirection.Horizontal));
		DEFAULT.setProperty(TextBodyProperties.AutoWrap, BooleanProperty.TRUE);
		// Left and right padding (91440) are twice top and bottom (45720), in the same unit code
		// 2.
		DEFAULT.setProperty(TextBodyProperties.PaddingLeft, WidthProperty.create(WidthProperty.EMUS, 91440));
		// At 914400 EMUs per inch, the sides get 0.1 inch and the top and bottom 0.05 inch.
		DEFAULT.setProperty(TextBodyProperties.PaddingTop, WidthProperty.create(WidthProperty.EMUS, 45720));
		DEFAULT.setProperty(TextBodyProperties.PaddingRight, WidthProperty.create(WidthProperty.EMUS, 91440));
		DEFAULT.setProperty(TextBodyProperties.PaddingBottom, WidthProperty.create(WidthProperty.EMUS, 45720));
		// The default is a single column with zero gap between columns.
		DEFAULT.setProperty(TextBodyProperties.ColumnCount, IntProperty.create(1));
		DEFAULT.setProperty(TextBodyProperties.ColumnSpace, WidthProperty.create(WidthProperty.EMUS, 0));
		DEFAULT.setProperty(TextBodyProperties.ColumnRightToLeft, BooleanProperty.FALSE);
		DEFAULT.setProperty(TextBodyProperties.FromWordArt, BooleanProperty.FALSE);
		// The flow defaults to TOP_LEFT, matching the horizontal text direction set above.
		DEFAULT.setProperty(TextBodyProperties.TextBoxFlow_2,
				EnumProperty.create(TextBoxStyle.TextBoxFlow.TOP_LEFT));
		DEFAULT.setProperty(TextBodyProperties.ForceAntiAlias, BooleanProperty.FALSE);
		DEFAULT.setProperty(TextBodyProperties.CompatibleLineSpacing, BooleanProperty.FALSE);
		DEFAULT.setProperty(TextBodyProperties.Upright, BooleanProperty.FALSE);
		DEFAULT.setProperty(TextBodyProperties.TextAutoFix,
				EnumProperty.create(TextBoxStyle.TextAutoFit.ShapeFix));
		// Font scale and spacing reduction both start at one hundred percent. This holds even
		// though the default auto-fit mode is ShapeFix.
		DEFAULT.setProperty(TextBodyProperties.NormalAutoFixFontScale, PercentageProperty.HUNDRED);
		DEFAULT.setProperty(TextBodyProperties.NormalAutoFixSpaceReducation, PercentageProperty.HUNDRED);

		// Built last so the getter wraps a DEFAULT whose every key is already set.
		DEFAULT_GETTER = new TextBodyPropertiesGetter(DEFAULT);
	}

	@Override
	public boolean isValidProperty(int name, Property value) {
		// Same null-safe check as in the table style classes; a null value or an unmapped key
		// gives false.
		final Class<? extends Property> expectedProperty = ValidPropertyTypes.get(name);
		if (expectedProperty != null && expectedProperty.isInstance(value)) {
			return true;
		}

		return false;
	}
}
