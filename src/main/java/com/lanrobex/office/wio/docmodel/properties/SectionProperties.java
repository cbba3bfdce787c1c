/*
 * Declares section layout property ids based at 300 and a shared DEFAULTS instance. The static
 * block registers the names first and then fills DEFAULTS; ids never set there, such as
 * SectionType, Columns, the header and footer slots and the change-tracking ids, have no default.
 */
package com.lanrobex.office.wio.docmodel.properties;

public class SectionProperties extends HashMapElementProperties {

	private static final long serialVersionUID = 1L;

	/**
	 * Private, so PropertyNames skips it (modifiers 26, not 25); the name for 300 is offered by
	 * SectionType.
	 */
	private static final int SP = 300;

	public static final int SectionType = 300;
	public static final int PageOrientation = SP + 1;
	public static final int PageHeight = SP + 2;
	public static final int PageWidth = SP + 3;
	public static final int TopMargin = SP + 4;
	public static final int BottomMargin = SP + 5;
	public static final int LeftMargin = SP + 6;
	public static final int RightMargin = SP + 7;
	public static final int GutterSize = SP + 8;
	public static final int SizeToFooter = SP + 9;
	public static final int SizeToHeader = SP + 10;
	public static final int StartPageNumber = SP + 11;
	public static final int ColumnCount = SP + 12;
	public static final int ColumnSpace = SP + 13;
	public static final int DrawColumnLine = SP + 14;
	public static final int FootnoteProperties = SP + 15;
	public static final int EndnoteProperties = SP + 16;
	public static final int Columns = SP + 17;
	public static final int EqualColumWidths = SP + 18;
	public static final int DefaultHeader = SP + 19;
	public static final int EvenHeader = SP + 20;
	public static final int FirstHeader = SP + 21;
	public static final int DefaultFooter = SP + 22;
	public static final int EvenFooter = SP + 23;
	public static final int FirstFooter = SP + 24;
	public static final int TitlePage = SP + 25;
	
	//sectPr change
	public static final int SectPrChangeId = SP + 99;
	/**
	 * These ids count down from SP + 99 to 399, 398 and 397, and SWALL takes 396, leaving a gap
	 * above TitlePage at 325.
	 */
	public static final int SectPrChangeAuthor = SP + 98;
	public static final int SectPrChangeDate = SP + 97;
	
	public static final int SWALL = SP + 96;
	
	/**
	 * Ordered default, even, first, as Footers is, so one index selects the matching header and
	 * footer kind. Int arrays are not int fields, so neither array is registered as a name.
	 */
	public static final int[] Headers = new int[] { DefaultHeader, EvenHeader,
			FirstHeader };

	public static final int[] Footers = new int[] { DefaultFooter, EvenFooter,
			FirstFooter };

	public static final SectionProperties DEFAULTS;

	static {
		PropertyNames.addFromClass(SectionProperties.class);

		DEFAULTS = new SectionProperties();

		DEFAULTS.setProperty(PageOrientation, IntProperty.create(0));
		DEFAULTS.setProperty(PageWidth, IntProperty.create(11906));
		DEFAULTS.setProperty(PageHeight, IntProperty.create(16838));
		DEFAULTS.setProperty(TopMargin, IntProperty.create(1417));
		DEFAULTS.setProperty(BottomMargin, IntProperty.create(1417));
		DEFAULTS.setProperty(LeftMargin, IntProperty.create(1417));
		DEFAULTS.setProperty(RightMargin, IntProperty.create(1417));
		DEFAULTS.setProperty(GutterSize, IntProperty.create(0));
		DEFAULTS.setProperty(SizeToFooter, IntProperty.create(708));
		DEFAULTS.setProperty(SizeToHeader, IntProperty.create(708));
		DEFAULTS.setProperty(StartPageNumber, IntProperty.create(1));
		DEFAULTS.setProperty(ColumnCount, IntProperty.create(1));
		DEFAULTS.setProperty(ColumnSpace, IntProperty.create(708));
		DEFAULTS.setProperty(DrawColumnLine, BooleanProperty.FALSE);
		DEFAULTS.setProperty(FootnoteProperties,
				NoteDefinitionProperty.FOOTNOTE_DEFAULTS);
		DEFAULTS.setProperty(EndnoteProperties,
				NoteDefinitionProperty.ENDNOTE_DEFAULTS);
		DEFAULTS.setProperty(EqualColumWidths, BooleanProperty.TRUE);

		DEFAULTS.setProperty(TitlePage, BooleanProperty.FALSE);
	}
}
