/*
 * Builds ready-made ListProperties for a fixed set of list types, each holding a MultiLevelType
 * flag and nine level definitions. createList maps a type code to one of four builders, passing
 * the number format code, alignment, suffix and number text for level 0. Every builder fills its
 * levels through getLevelProps, which produces the level settings and a paragraph indent that
 * grows 18 points per level. Single-level builders set MultiLevelType to 0, and the multilevel
 * ones set it to 1.
 */
package com.lanrobex.office.wio.docmodel.properties;

import com.lanrobex.office.util.UnitConverter;

public class ListDefinitions {
	public static final int DECIMAL = 0;

	public static final int BULLET = 1;

	public static final int UPPER_CASE_LETTER = 2;

	public static final int LOWER_CASE_LETTER = 3;

	public static final int UPPER_CASE_ROMAN = 4;

	public static final int LOWER_CASE_ROMAN = 5;

	public static final int DECIMAL_WITH_PARENTHESIS = 6;

	public static final int LOWER_CASE_LETTER_WITH_PARENTHESIS = 7;

	public static final int MULTILEVEL_DEFAULT = 8;

	public static final int MULTILEVEL_DECIMAL = 9;

	public static final int WHITE_BULLET = 10;

	public static final int SQUARE_BULLET = 11;

	/**
	 * Unknown type codes fall through to the default multilevel list, so this never returns null.
	 * The two Roman types are the only ones passing alignment 2, which gives their levels an extra
	 * 18-point indent.
	 */
	public static ListProperties createList(int type) {
		ListProperties list;
		switch (type) {
		case DECIMAL:
			list = createSingleLevelList(0, 0, 0, "%1.");
			break;
		case BULLET:
			list = createSingleLevelBulletList(23, 0, 0, "•");
			break;
		case UPPER_CASE_LETTER:
			list = createSingleLevelList(3, 0, 0, "%1.");
			break;
		case LOWER_CASE_LETTER:
			list = createSingleLevelList(4, 0, 0, "%1.");
			break;
		case UPPER_CASE_ROMAN:
			list = createSingleLevelList(1, 2, 0, "%1.");
			break;
		case LOWER_CASE_ROMAN:
			list = createSingleLevelList(2, 2, 0, "%1.");
			break;
		case DECIMAL_WITH_PARENTHESIS:
			list = createSingleLevelList(0, 0, 0, "%1)");
			break;
		case LOWER_CASE_LETTER_WITH_PARENTHESIS:
			list = createSingleLevelList(4, 0, 0, "%1)");
			break;
		case MULTILEVEL_DEFAULT:
			list = createMultiLevelDefaultList();
			break;
		case MULTILEVEL_DECIMAL:
			list = createMultiLevelDecimalList();
			break;
		case WHITE_BULLET:
			list = createSingleLevelBulletList(23, 0, 0, "◦");
			break;
		case SQUARE_BULLET:
			list = createSingleLevelBulletList(23, 0, 0, "▪");
			break;
		default:
			list = createMultiLevelDefaultList();
			break;
		}
		return list;
	}

	/**
	 * Each level's text names every placeholder from %1 up to its own, so level 2 reads %1.%2.%3.
	 * and shows the full path of numbers. All levels use format 0 and alignment 0, so level n sits
	 * at 18 times (n + 1) points.
	 */
	private static ListProperties createMultiLevelDecimalList() {
		ListProperties list = new ListProperties();
		list.setProperty(ListProperties.MultiLevelType, IntProperty.create(1));

		list.setProperty(ListProperties.Lvl0, new LvlDefinitionProperty(getLevelProps(0, 0, 0, 0, 0, "%1.")));
		list.setProperty(ListProperties.Lvl1, new LvlDefinitionProperty(getLevelProps(1, 0, 0, 0, 0, "%1.%2.")));
		list.setProperty(ListProperties.Lvl2, new LvlDefinitionProperty(getLevelProps(2, 0, 0, 0, 0, "%1.%2.%3.")));
		list.setProperty(ListProperties.Lvl3, new LvlDefinitionProperty(getLevelProps(3, 0, 0, 0, 0, "%1.%2.%3.%4.")));
		list.setProperty(ListProperties.Lvl4, new LvlDefinitionProperty(getLevelProps(4, 0, 0, 0, 0, "%1.%2.%3.%4.%5.")));
		list.setProperty(ListProperties.Lvl5, new LvlDefinitionProperty(getLevelProps(5, 0, 0, 0, 0, "%1.%2.%3.%4.%5.%6.")));
		list.setProperty(ListProperties.Lvl6,
				new LvlDefinitionProperty(getLevelProps(6, 0, 0, 0, 0, "%1.%2.%3.%4.%5.%6.%7.")));
		list.setProperty(ListProperties.Lvl7,
				new LvlDefinitionProperty(getLevelProps(7, 0, 0, 0, 0, "%1.%2.%3.%4.%5.%6.%7.%8.")));
		list.setProperty(ListProperties.Lvl8,
				new LvlDefinitionProperty(getLevelProps(8, 0, 0, 0, 0, "%1.%2.%3.%4.%5.%6.%7.%8.%9.")));
		return list;
	}

	/**
	 * Levels come in three groups of three: the first closed by ), the next wrapped in ( ), and
	 * the last followed by a period. Inside each group the format code cycles 0, 4, 2, and only
	 * the format 2 levels get alignment 2, which adds no indent here since indent is passed as 0.
	 */
	private static ListProperties createMultiLevelDefaultList() {
		ListProperties list = new ListProperties();
		list.setProperty(ListProperties.MultiLevelType, IntProperty.create(1));
		list.setProperty(ListProperties.Lvl0, new LvlDefinitionProperty(getLevelProps(0, 0, 0, 0, 0, "%1)")));

		list.setProperty(ListProperties.Lvl1, new LvlDefinitionProperty(getLevelProps(1, 4, 0, 0, 0, "%2)")));
		list.setProperty(ListProperties.Lvl2, new LvlDefinitionProperty(getLevelProps(2, 2, 2, 0, 0, "%3)")));
		list.setProperty(ListProperties.Lvl3, new LvlDefinitionProperty(getLevelProps(3, 0, 0, 0, 0, "(%4)")));
		list.setProperty(ListProperties.Lvl4, new LvlDefinitionProperty(getLevelProps(4, 4, 0, 0, 0, "(%5)")));
		list.setProperty(ListProperties.Lvl5, new LvlDefinitionProperty(getLevelProps(5, 2, 2, 0, 0, "(%6)")));
		list.setProperty(ListProperties.Lvl6, new LvlDefinitionProperty(getLevelProps(6, 0, 0, 0, 0, "%7.")));
		list.setProperty(ListProperties.Lvl7, new LvlDefinitionProperty(getLevelProps(7, 4, 0, 0, 0, "%8.")));
		list.setProperty(ListProperties.Lvl8, new LvlDefinitionProperty(getLevelProps(8, 2, 2, 0, 0, "%9.")));
		return list;
	}

	/**
	 * Level 0 takes the caller's format and glyph, while deeper levels repeat three fixed bullet
	 * glyphs with format 23. The indent is computed once from the level 0 alignment and applied to
	 * every level; all current callers pass alignment 0, so it is 0.
	 */
	private static ListProperties createSingleLevelBulletList(int numberFormat, int alignment, int suffix,
			String numberText) {
		ListProperties list = new ListProperties();
		list.setProperty(ListProperties.MultiLevelType, IntProperty.create(0));
		int indent = alignment == 0 ? 0 : 18;
		list.setProperty(ListProperties.Lvl0,
				new LvlDefinitionProperty(getLevelProps(0, numberFormat, alignment, suffix, indent, numberText)));
		list.setProperty(ListProperties.Lvl1,
				new LvlDefinitionProperty(getLevelProps(1, 23, 0, 0, indent, "◦")));
		list.setProperty(ListProperties.Lvl2,
				new LvlDefinitionProperty(getLevelProps(2, 23, 2, 0, indent, "▪")));
		list.setProperty(ListProperties.Lvl3,
				new LvlDefinitionProperty(getLevelProps(3, 23, 0, 0, indent, "•")));
		list.setProperty(ListProperties.Lvl4,
				new LvlDefinitionProperty(getLevelProps(4, 23, 0, 0, indent, "◦")));
		list.setProperty(ListProperties.Lvl5,
				new LvlDefinitionProperty(getLevelProps(5, 23, 2, 0, indent, "▪")));
		list.setProperty(ListProperties.Lvl6,
				new LvlDefinitionProperty(getLevelProps(6, 23, 0, 0, indent, "•")));
		list.setProperty(ListProperties.Lvl7,
				new LvlDefinitionProperty(getLevelProps(7, 23, 0, 0, indent, "◦")));
		list.setProperty(ListProperties.Lvl8,
				new LvlDefinitionProperty(getLevelProps(8, 23, 2, 0, indent, "▪")));
		return list;
	}

	private static ListProperties createSingleLevelList(int numberFormat, int alignment, int suffix,
			String numberText) {
		ListProperties list = new ListProperties();
		list.setProperty(ListProperties.MultiLevelType, IntProperty.create(0));
		// Derived from the level 0 alignment only, so alignment 2 on deeper levels does not change
		// it. For an upper case Roman list it is 18, which puts level 0 at 36 points and level 1
		// at 54.
		int indent = alignment == 0 ? 0 : 18;
		list.setProperty(ListProperties.Lvl0,
				new LvlDefinitionProperty(getLevelProps(0, numberFormat, alignment, suffix, indent, numberText)));
		list.setProperty(ListProperties.Lvl1, new LvlDefinitionProperty(getLevelProps(1, 4, 0, 0, indent, "%2.")));
		list.setProperty(ListProperties.Lvl2, new LvlDefinitionProperty(getLevelProps(2, 2, 2, 0, indent, "%3.")));
		list.setProperty(ListProperties.Lvl3, new LvlDefinitionProperty(getLevelProps(3, 0, 0, 0, indent, "%4.")));
		list.setProperty(ListProperties.Lvl4, new LvlDefinitionProperty(getLevelProps(4, 4, 0, 0, indent, "%5.")));
		list.setProperty(ListProperties.Lvl5, new LvlDefinitionProperty(getLevelProps(5, 2, 2, 0, indent, "%6.")));
		list.setProperty(ListProperties.Lvl6, new LvlDefinitionProperty(getLevelProps(6, 0, 0, 0, indent, "%7.")));
		list.setProperty(ListProperties.Lvl7, new LvlDefinitionProperty(getLevelProps(7, 4, 0, 0, indent, "%8.")));
		list.setProperty(ListProperties.Lvl8, new LvlDefinitionProperty(getLevelProps(8, 2, 2, 0, indent, "%9.")));
		return list;
	}

	/**
	 * The start argument is the level index and only feeds the indent. Left indent is 18 * (start
	 * + 1) + indent points, converted by UnitConverter.PointsToTwips, so level 2 with indent 18
	 * gives 72 points; key 202 gets a fixed -18 points.
	 */
	private static LvlProperties getLevelProps(int start, int numberFormat, int alignment, int suffix, int indent,
			String numberText) {
		LvlProperties lvl = new LvlProperties();
		lvl.setProperty(900, IntProperty.create(1));
		lvl.setProperty(902, IntProperty.create(numberFormat));
		lvl.setProperty(903, IntProperty.create(0));
		lvl.setProperty(905, BooleanProperty.FALSE);
		lvl.setProperty(906, IntProperty.create(suffix));
		lvl.setProperty(908, IntProperty.create(alignment));
		// A null number text leaves key 907 unset rather than storing a null string.
		if (numberText != null)
			lvl.setProperty(907, new StringProperty(numberText));
		ParagraphProperties paragraph = new ParagraphProperties();
		int leftIndent = UnitConverter.PointsToTwips(18 * (start + 1) + indent);
		int hangingIndent = UnitConverter.PointsToTwips(-18);
		paragraph.setProperty(200, IntProperty.create(leftIndent));
		paragraph.setProperty(202, IntProperty.create(hangingIndent));
		// The paragraph indents are nested as a ContainerProperty under key 909 of the level.
		lvl.setProperty(909, new ContainerProperty(paragraph));
		return lvl;
	}
}
