/*
 * Collects font settings for a cell and applies them to a workbook cell style as a newly created
 * font. Each protected setter stores a value and sets one bit in mask. For each attribute,
 * setToStyle uses the stored value when its bit is set; otherwise it copies the value from the
 * style's current font, or uses the stored default when the style has no font. The name is kept
 * out of the mask, and a null name means it is inherited.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFCellStyle;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFFont;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFStyleGetter;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;

public class FontStyle
{
    enum EFontFamily
    {
        ENotSet,
        ERoman,
        ESwiss,
        EModern,
        EScript,
        EDecorative
    };

	private double               size = 11.0;
	private String               fontName;
	private EFontFamily          family;
	private boolean              bold;
	private boolean              italic;
	private byte                 underline;
	private boolean              strike;
	/**
	 * Bit set of the attributes given explicitly: 1 size, 2 family, 4 bold, 8 italic, 16
	 * underline, 32 strike, 64 color.
	 */
	private byte                 mask;
	private short                color;

    public FontStyle()
    {
    	family = EFontFamily.ENotSet;
        fontName = null;
    	bold = false;
        italic = false;
        underline = (byte)0;
        strike = false;
        mask = 0;
        color = (short)8;
    }
    
    protected void setBold(boolean bBold)
    {
    	bold = bBold; mask |= 4;
    }

    protected void setColor(short _color)
    {
    	color = _color; mask |= 64;
    }

    protected void setFamily(EFontFamily _family)
    {
    	family = _family; mask |= 2;
    }

    protected void setItalic(boolean bItalic)
    {
    	italic = bItalic; mask |= 8;
    }

    /**
     * This setter sets no mask bit, unlike the others; setToStyle treats a non-null name as
     * explicit and null as unset.
     */
    public void setName(String _name)
    {
    	fontName = null;
    	if (_name != null)
    	{
    		fontName = new String(_name);
    	}
    }

    protected void setSize(double _size)
    {
    	size = _size; mask |= 1;
    }

    protected void setStrike(boolean bStrike)
    {
    	strike = bStrike; mask |= 32;
    }

    protected void setUnderline(byte _underline)
    {
    	underline = _underline; mask |= 16;
    }
    
    /**
     * Both arguments must be non-null, or an AssertionError is thrown. A new font is created in wb
     * on every call and attached to style, and the style's existing font1 is only read.
     */
    public void setToStyle(HSSFWorkbook wb, HSSFCellStyle style)
	{
		if (style == null)
			throw new AssertionError();
		if (wb == null)
			throw new AssertionError();

		HSSFFont font = wb.createFont(), font1;
		font1 = HSSFStyleGetter.getFont(style, wb);
		if (fontName == null)
		{
			if (font1 != null)
			{
				font.setFontName(font1.getFontName());
			}
			else
			{
				font.setFontName("Arial");
			}
		}
		else
		{
			font.setFontName(fontName);
		}
		short value;
    	// Size is scaled by 20 to give the height, so the default 11.0 gives 220; the cast drops
    	// any fraction.
    	value = (short) ((double)20 * size);
		if ((1 & mask) == 0)
		{
			if (font1 == null)
			{
				font.setFontHeight(value);
			}
			else
			{
				font.setFontHeight(font1.getFontHeight());
			}
		}
		else
		{
			font.setFontHeight(value);
		}
		if ((8 & mask) == 0)
		{
			if (font1 == null)
			{
				font.setItalic(italic);
			}
			else
			{
				font.setItalic(font1.getItalic());
			}
		}
		else
		{
			font.setItalic(italic);
		}
		if ((16 & mask) == 0)
		{
			if (font1 == null)
			{
				font.setUnderline(underline);
			}
			else
			{
				font.setUnderline(font1.getUnderline());
			}
		}
		else
		{
			font.setUnderline(underline);
		}
		// Weight is 400, or 700 when bold is true.
		value = 400;
		if (bold)
			value = 700;
		if ((4 & mask) == 0)
		{
			if (font1 == null)
			{
				font.setBoldweight(value);
			}
			else
			{
				font.setBoldweight(font1.getBoldweight());
			}
		}
		else
		{
			font.setBoldweight(value);
		}
		if ((32 & mask) == 0)
		{
			if (font1 == null)
			{
				font.setStrikeout(strike);
			}
			else
			{
				font.setStrikeout(font1.getStrikeout());
			}
		}
		else
		{
			font.setStrikeout(strike);
		}
		if ((64 & mask) == 0)
		{
			if (font1 == null)
			{
				font.setColor(color);
			}
			else
			{
				font.setColor(font1.getColor());
			}
		}
		else
		{
			font.setColor(color);
		}

		style.setFont(font);
	}

}
