/*
 * A ColorProperty that also keeps the theme color name, shade and tint it was built from.
 */
package com.lanrobex.office.wio.docmodel.properties;

public class ThemedColorProperty extends ColorProperty
{
	private static final long serialVersionUID = 2016454344491269971L;

	/**
	 * These are defaults for callers to pass in; the constructor stores whatever shade and tint it
	 * receives.
	 */
	public static final int TINT_DEFAULT = 0;//default to no tint
	public static final int SHADE_DEFAULT = 255;
	
	protected String _colorName;
	protected int _shade;
	protected int _tint;

	public ThemedColorProperty(int value, String colorName, int shade, int tint)
	{
		super(value);
		_colorName = colorName;
		_shade = shade;
		_tint = tint;
	}
	
	public String getColorName(){
		return _colorName;
	}
	public int getShade(){
		return _shade;
	}
	public int getTint(){
		return _tint;
	}
}
