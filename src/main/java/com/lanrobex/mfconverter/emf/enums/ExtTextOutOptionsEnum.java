/*
 * Lists text-output option flags, each a single bit; findByVal matches the whole value exactly, so
 * a combined flag word such as 0x0006 (opaque plus clipped) returns null rather than a constant.
 */
package com.lanrobex.mfconverter.emf.enums;

public enum ExtTextOutOptionsEnum
{
	ETO_OPAQUE(0x00002),
	ETO_CLIPPED(0x0004),
	ETO_GLYPH_INDEX(0x0010),
	ETO_RTLREADING(0x0080),
	ETO_NO_RECT(0x0100),
	ETO_SMALL_CHARS(0x0200),
	ETO_NUMERICSLOCAL(0x0400),
	ETO_NUMERICSLATIN(0x0800),
	ETO_IGNORELANGUAGE(0x1000),
	ETO_PDY(0x2000),
	ETO_REVERSE_INDEX_MAP(0x00010000);
	
	public static ExtTextOutOptionsEnum findByVal(int val)
	{
		for(ExtTextOutOptionsEnum e : ExtTextOutOptionsEnum.values())
		{
			if (e.getVal() == val)
			{
				return e;
			}
		}
		
		return null;
	}
	
	private int val;

	ExtTextOutOptionsEnum(int val)
	{
		this.val = val;
	}

	public int getVal()
	{
		return val;
	}
}
