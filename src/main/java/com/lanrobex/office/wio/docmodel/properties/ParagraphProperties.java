/*
 * Property ids for paragraph formatting, numbered from 200, with a shared DEFAULTS instance and
 * tab-spacing settings that are filled in when the class loads. The ids are not in declaration
 * order; for example, LineSpaceRule is 205 and Alignment is 208.
 */
package com.lanrobex.office.wio.docmodel.properties;

public class ParagraphProperties extends HashMapElementProperties
{
	private static final int PP = 200;

	public static final int LeftIndent = PP + 0;
	public static final int RightIndent = PP + 1;
	public static final int FirstLineIndent = PP + 2;
	
	public static final int SpaceBefore = PP + 3;
	public static final int SpaceAfter = PP + 4;
	public static final int ContextualSpacing = PP + 7;
	
	public static final int Alignment = PP + 8;
	public static final int LineSpaceRule = PP + 5;
	public static final int LineSpacing = PP + 6;


	/**
	 * DEFAULTS has no entry for ids 209 and 210, nor for Tabs, PWall or the three PPrChange ids,
	 * so looking them up there returns null.
	 */
	public static final int ListId = PP + 9;
	public static final int ListLevel = PP + 10;

	public static final int ShadeForegroundColor = PP + 11;
	public static final int ShadeBackgroundColor = PP + 12;
	public static final int ShadePattern = PP + 13;
	public static final int Tabs = PP + 21;
	public static final int RightToLeft = PP + 20;

	public static final int TopBorder    = PP + 14;
	public static final int BottomBorder = PP + 15;
	public static final int LeftBorder   = PP + 16;
	public static final int RightBorder  = PP + 17;
	public static final int BetweenBorder = PP + 18;
	public static final int BarBorder      = PP + 19;
	
	public static final int PWall      = PP + 96;
	public static final int PPrChangeDate      = PP + 97;
	public static final int PPrChangeAuthor      = PP + 98;
	public static final int PPrChangeId      = PP + 99;
	
	public static final ParagraphProperties DEFAULTS;
	private static final long serialVersionUID = 1L;
	
	/**
	 * These start at 0; because these initializers come before the static block in the source, the
	 * block runs later and leaves them at 720, 720 and 360.
	 */
	public static int DEFAULT_LISTTAB_SPACE = 0;
	public static int DEFAULT_TAB_SPACE = 0;
	public static int MIN_TAB_SPACE = 0;

	public ParagraphProperties()
	{
	}

	static {
		DEFAULT_TAB_SPACE = 720;
		DEFAULT_LISTTAB_SPACE = 720;
		MIN_TAB_SPACE = 360;
		
		PropertyNames.addFromClass(ParagraphProperties.class);

		// The defaults are zero indents and spacing, line spacing 240 with rule 0, auto shade
		// colors with pattern 0, nil borders on all six sides, and RightToLeft false.
		DEFAULTS = new ParagraphProperties();
		DEFAULTS.setProperty(ParagraphProperties.LeftIndent, IntProperty.ZERO);
		DEFAULTS.setProperty(ParagraphProperties.RightIndent, IntProperty.ZERO);
		DEFAULTS.setProperty(ParagraphProperties.FirstLineIndent, IntProperty.ZERO);
		DEFAULTS.setProperty(ParagraphProperties.Alignment, IntProperty.create(0));
		DEFAULTS.setProperty(ParagraphProperties.SpaceBefore, IntProperty.ZERO);
		DEFAULTS.setProperty(ParagraphProperties.SpaceAfter, IntProperty.ZERO);
		DEFAULTS.setProperty(ParagraphProperties.LineSpaceRule, IntProperty.create(0));
		DEFAULTS.setProperty(ParagraphProperties.LineSpacing, IntProperty.create(240));
		DEFAULTS.setProperty(ParagraphProperties.ContextualSpacing, BooleanProperty.FALSE);
		DEFAULTS.setProperty(ParagraphProperties.ShadeForegroundColor, ColorProperty.AUTOCOLOR);
		DEFAULTS.setProperty(ParagraphProperties.ShadeBackgroundColor, ColorProperty.AUTOCOLOR);
		DEFAULTS.setProperty(ParagraphProperties.ShadePattern, IntProperty.create(0));
		DEFAULTS.setProperty(ParagraphProperties.TopBorder, BorderProperty.NIL_BORDER);
		DEFAULTS.setProperty(ParagraphProperties.BottomBorder, BorderProperty.NIL_BORDER);
		DEFAULTS.setProperty(ParagraphProperties.LeftBorder, BorderProperty.NIL_BORDER);
		DEFAULTS.setProperty(ParagraphProperties.RightBorder, BorderProperty.NIL_BORDER);
		DEFAULTS.setProperty(ParagraphProperties.BetweenBorder, BorderProperty.NIL_BORDER);
		DEFAULTS.setProperty(ParagraphProperties.BarBorder, BorderProperty.NIL_BORDER);
		DEFAULTS.setProperty(ParagraphProperties.RightToLeft, BooleanProperty.FALSE);
	}
}
