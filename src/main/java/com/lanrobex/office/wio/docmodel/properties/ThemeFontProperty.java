/*
 * An IntProperty value paired with a theme font id, which is one of the eight major or minor
 * script constants.
 */
package com.lanrobex.office.wio.docmodel.properties;

public class ThemeFontProperty extends IntProperty
{
	private static final long serialVersionUID = -7921719704802836341L;
	public final static int majorEastAsia = 0;
	public final static int majorBidi = 1;
	public final static int majorAscii = 2;
	public final static int majorHAnsi = 3;
	public final static int minorEastAsia = 4;
	public final static int minorBidi = 5;
	public final static int minorAscii = 6;
	public final static int minorHAnsi = 7;
	
	private int _themeFontID;

	public ThemeFontProperty(int value,int themeValue)
	{
		super(value);
		_themeFontID=themeValue;
	}
	
	/**
	 * Equal only when rhs is also a ThemeFontProperty, the inherited IntProperty comparison
	 * passes, and both theme font ids match.
	 */
	public boolean equals(Property rhs)
	{
		if (rhs instanceof ThemeFontProperty)
		{
			return super.equals((IntProperty) rhs) && _themeFontID == ((ThemeFontProperty)rhs)._themeFontID;
		}
		else
			return false;
	}
	
	public int getThemeFontID(){
		return _themeFontID;
	}

}
