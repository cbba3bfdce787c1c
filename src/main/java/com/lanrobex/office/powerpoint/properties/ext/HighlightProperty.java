/*
 * Models a text highlight as one of 17 fixed indexes, from 0 for none through 16, each with a
 * cached instance and an int color in a parallel table. Because the constructor is private, create
 * and the named constants are the only sources of instances, and createByColor maps a color back
 * to its instance. equals compares the stored index.
 */
package com.lanrobex.office.powerpoint.properties.ext;

import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.Property;

public class HighlightProperty extends IntProperty {

	private static final long serialVersionUID = 7053639565347613459L;

    public static final int HIGHLIGHT_NONE = 0;
    public static final int HIGHLIGHT_BLACK = 1;
    public static final int HIGHLIGHT_BLUE = 2;
    public static final int HIGHLIGHT_CYAN = 3;
    public static final int HIGHLIGHT_GREEN = 4;
    public static final int HIGHLIGHT_MAGENTA = 5;
    public static final int HIGHLIGHT_RED = 6;
    public static final int HIGHLIGHT_YELLOW = 7;
    public static final int HIGHLIGHT_WHITE = 8;
    public static final int HIGHLIGHT_DARKBLUE = 9;
    public static final int HIGHLIGHT_DARKCYAN = 10;
    public static final int HIGHLIGHT_DARKGREEN = 11;
    public static final int HIGHLIGHT_DARKMAGENTA = 12;
    public static final int HIGHLIGHT_DARKRED = 13;
    public static final int HIGHLIGHT_DARKYELLOW = 14;
    public static final int HIGHLIGHT_DARKGRAY = 15;
    public static final int HIGHLIGHT_LIGHTGRAY = 16;

    /**
     * Position i holds the color for HIGHLIGHT_ index i, so this table, the constants and
     * _highlights must keep the same order and length.
     */
    private static final int _colors[] = new int[] {
		    0,
			0xff000000,
		    0xff0000ff,
		    0xff00ffff,
		    0xff00ff00,
		    0xffff00ff,
		    0xffff0000,
		    0xffffff00,
		    0xffffffff,
		    0xff000080,
		    0xff008080,
		    0xff008000,
		    0xff800080,
		    0xff800000,
		    0xff808000,
		 	0xff808080,
		 	0xffc0c0c0,
	};
    
	public static final HighlightProperty None = new HighlightProperty(HIGHLIGHT_NONE);
	public static final HighlightProperty Black = new HighlightProperty(HIGHLIGHT_BLACK);
	public static final HighlightProperty Blue = new HighlightProperty(HIGHLIGHT_BLUE);
	public static final HighlightProperty Cyan = new HighlightProperty(HIGHLIGHT_CYAN);
	public static final HighlightProperty Green = new HighlightProperty(HIGHLIGHT_GREEN);
	public static final HighlightProperty Magenta = new HighlightProperty(HIGHLIGHT_MAGENTA);
	public static final HighlightProperty Red = new HighlightProperty(HIGHLIGHT_RED);
	public static final HighlightProperty Yellow = new HighlightProperty(HIGHLIGHT_YELLOW);
	public static final HighlightProperty White = new HighlightProperty(HIGHLIGHT_WHITE);
	public static final HighlightProperty DarkBlue = new HighlightProperty(HIGHLIGHT_DARKBLUE);
	public static final HighlightProperty DarkCyan = new HighlightProperty(HIGHLIGHT_DARKCYAN);
	public static final HighlightProperty DarkGreen = new HighlightProperty(HIGHLIGHT_DARKGREEN);
	public static final HighlightProperty DarkMagenta = new HighlightProperty(HIGHLIGHT_DARKMAGENTA);
	public static final HighlightProperty DarkRed = new HighlightProperty(HIGHLIGHT_DARKRED);
	public static final HighlightProperty DarkYellow = new HighlightProperty(HIGHLIGHT_DARKYELLOW);
	public static final HighlightProperty DarkGray = new HighlightProperty(HIGHLIGHT_DARKGRAY);
	public static final HighlightProperty LightGray = new HighlightProperty(HIGHLIGHT_LIGHTGRAY);
	/**
	 * Declared after the named instances, so static initialization has already created them when
	 * this array is built; index i holds the instance whose value is i.
	 */
	private static final HighlightProperty[] _highlights = new HighlightProperty[] {
		None,
		Black,
		Blue,
		Cyan,
		Green,
		Magenta,
		Red,
		Yellow,
		White,
		DarkBlue,
		DarkCyan,
		DarkGreen,
		DarkMagenta,
		DarkRed,
		DarkYellow,
		DarkGray,
		LightGray,
	};
	
	private HighlightProperty(int i)
	{
		super(i);
	}
	
	public static final int convertHighlightColor(int color)
	{
        int result;
          
        // Out-of-range input such as -1 or 17 returns 0, the same value stored at index 0.
        if (color >= 0 && color < _colors.length)
        {
        	result = _colors[color];
        }
        else 
        	result = 0; 
		  
        return result;
	}
	public static final HighlightProperty create(int highlight)
	{
		// Indexes 0 to 16 return the shared instance, so repeated calls give the same object;
		// anything else throws AssertionError.
		if (highlight >= 0 && highlight < _highlights.length)
			return _highlights[highlight];

		throw new AssertionError();
	}
	
	public static final HighlightProperty createByColor(int color)
	{
		int i;
		// Linear search for the first equal entry. A color of 0 finds index 0 and returns None,
		// and a color absent from the table returns null.
		for (i = 0; (i < _colors.length && color != _colors[i]); i++)
		{
			;
		}
		if (i >= _colors.length)
			return null;
		return _highlights[i];
	}
	
	@Override
	public boolean equals(Property property) {
		if(property instanceof HighlightProperty){
			HighlightProperty h = (HighlightProperty) property;
			if(this.getValue() != h.getValue()){
				return false;
			} 
			else {
				return true;
			}
		}
		else {
			return false;			
		}
	}

	
	public int getHighlight()
	{
		return this.getValue();
	}
	
	public int getHighlightColor()
	{
		// Index 0 has no color and throws AssertionError, which is why toString tests for a value
		// of 0 or less before calling this.
		if (this.getValue() != 0)
			return _colors[this.getValue()];
		throw new AssertionError();
	}
	
	public String toString(){
		String text = null;
		if(this.getValue()<=0){
			text = "Highlight("+this.getValue()+"/ none )";
		}
		else {
			// Integer.toHexString prints the color as unsigned hex with no leading 0x.
			text = "Highlight("+this.getValue()+"/"+Integer.toHexString(this.getHighlightColor())+")";
		}
		return text;
	}
}
