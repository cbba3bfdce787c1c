/*
 * Defines the integer ids under which span (character) formatting is stored in a
 * HashMapElementProperties map, and builds one shared set of default values. On class
 * initialization the constants are first registered with PropertyNames, and then DEFAULTS is
 * filled; Java runs static blocks in textual order, so both steps finish before any caller can
 * read DEFAULTS.
 */
package com.lanrobex.office.wio.docmodel.properties;

/**
 * Properties used by Span.
 * 
 */
public class SpanProperties extends HashMapElementProperties {
	static {
		PropertyNames.addFromClass(SpanProperties.class);
	}
	// Styles
	public static final int FontName = 100;
	public static final int CSFontName = 101;
	public static final int EastAsiaFontName = 102;
	public static final int HAnsiFontName = 103;
	public static final int Italic = 104;
	public static final int Bold = 105;
	public static final int Underline = 106;
	public static final int Size = 107;
	public static final int Color = 108;
	public static final int BackColor = 109;
	public static final int ShadeForegroundColor = 110;
	public static final int ShadePattern = 111;
	public static final int Baseline = 112;
	public static final int UnderlineColor = 113;
	public static final int StrikeThrough = 114;
	public static final int TextDecoration = 115;
	public static final int Hidden = 116;
	public static final int CharacterSpacing = 117;
	public static final int Highlight = 119;
	public static final int Border = 120;
	public static final int Image = 121;
	public static final int ImageSize = 122;
	public static final int RightToLeft = 123;
	public static final int EndnoteID = 124;
	public static final int FootnoteID = 125;
	public static final int SpecialSymbolSpan = 126;
	public static final int SmallCaps = 127;
	public static final int AllCaps = 128;
	public static final int CharacterScale = 129;
	public static final int TextPosition = 130;

	public static final int Deleted = 131;
	public static final int Insert = 132;

	public static final int RPrChangeDate = 197;
	public static final int RPrChangeAuthor = 198;
	public static final int RPrChangeId = 199;

	/**
	 * Inserted is an alias rather than a separate id: it equals Insert (132), so setting or
	 * reading either name touches the same entry.
	 */
	public static final int Inserted = Insert;
	public static final int RMarkAuthorIndex = 133;

	public static final int RsidProp = 134;
	public static final int RsidText = 135;
	public static final int RsidRMDel = 136;

	public static final int PropRMark = 137;

	public static final int CWall = 138;

	public static final int ShapeId = 139;

	private static final long serialVersionUID = 1L;

	/**
	 * Shared instance holding a baseline value for most formatting ids; ids not set below, such as
	 * Image, ImageSize, EndnoteID, FootnoteID or ShapeId, have no entry here.
	 */
	public static final SpanProperties DEFAULTS;
	static {
		DEFAULTS = new SpanProperties();
		DEFAULTS.setProperty(FontName, IntProperty.create(0));
		DEFAULTS.setProperty(Italic, BooleanProperty.FALSE);
		DEFAULTS.setProperty(Bold, BooleanProperty.FALSE);
		DEFAULTS.setProperty(Underline, IntProperty
				.create(0));
		// Size and CharacterScale are the only int entries whose default is not 0 (24 and 100);
		// clearNoneProperties in SpanPropertiesGetter drops those same two values.
		DEFAULTS.setProperty(Size, IntProperty.create(24));
		DEFAULTS.setProperty(Color, new ColorProperty(0xff000000));
		DEFAULTS.setProperty(BackColor, new ColorProperty(0xffffffff));
		DEFAULTS.setProperty(ShadeForegroundColor, new ColorProperty(
				0xff000000));
		DEFAULTS.setProperty(ShadePattern, IntProperty.create(0));
		DEFAULTS.setProperty(Baseline, IntProperty
				.create(0));
		DEFAULTS.setProperty(StrikeThrough, IntProperty
				.create(0));
		DEFAULTS.setProperty(TextDecoration, IntProperty
				.create(0));
		DEFAULTS.setProperty(Hidden, BooleanProperty.FALSE);
		DEFAULTS.setProperty(CharacterSpacing, IntProperty.create(0));
		DEFAULTS.setProperty(Highlight, HighlightProperty.None);
		DEFAULTS.setProperty(Border, BorderProperty.NIL_BORDER);
		DEFAULTS.setProperty(RightToLeft, BooleanProperty.FALSE);
		DEFAULTS.setProperty(SpecialSymbolSpan, BooleanProperty.FALSE);
		DEFAULTS.setProperty(SmallCaps, BooleanProperty.FALSE);
		DEFAULTS.setProperty(AllCaps, BooleanProperty.FALSE);
		DEFAULTS.setProperty(CharacterScale, IntProperty.create(100));
		DEFAULTS.setProperty(TextPosition, IntProperty.create(0));
		DEFAULTS.setProperty(Deleted, BooleanProperty.FALSE);
	}
}
