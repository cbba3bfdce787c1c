/*
 * A property map for one list level, using ids 900 to 910, with a shared DEFAULTS instance that is
 * built when the class loads.
 */
package com.lanrobex.office.wio.docmodel.properties;

public class LvlProperties extends HashMapElementProperties
{

	public static final LvlProperties DEFAULTS;
	private static final long serialVersionUID = 1L;
	
	private static final int LP = 900;
	public static final int Start = LP + 0;
	public static final int StartOverride = LP + 1;
	public static final int NumberingFormat = LP + 2;
	public static final int LevelRestart = LP + 3;
	public static final int ParagraphStyle = LP + 4;
	public static final int ArabicNumbersOnly = LP + 5;
	public static final int Suffix = LP + 6;
	public static final int NumberingText = LP + 7;
	public static final int Alignment = LP + 8;
	public static final int ParagraphProperties = LP + 9;
	public static final int SpanProperties = LP + 10;


	public LvlProperties()
	{
	}

	/**
	 * Registers the id names, then sets six of the eleven ids in DEFAULTS; StartOverride,
	 * ParagraphStyle, NumberingText and both containers are left unset, so looking them up in
	 * DEFAULTS returns null.
	 */
	static 
	{
		PropertyNames.addFromClass(LvlProperties.class);

		LvlProperties lp = new LvlProperties();
		DEFAULTS = lp;
		lp.setProperty(Start, IntProperty.create(0));
		lp.setProperty(NumberingFormat, IntProperty.create(0));
		lp.setProperty(LevelRestart, IntProperty.create(0));
		lp.setProperty(ArabicNumbersOnly, BooleanProperty.FALSE);
		lp.setProperty(Suffix, IntProperty.create(0));
		lp.setProperty(Alignment, IntProperty.create(0));
	}
}
