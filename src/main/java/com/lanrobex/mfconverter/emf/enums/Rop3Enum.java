package com.lanrobex.mfconverter.emf.enums;

import java.util.HashMap;

/**
 * The named ternary raster operations. Each has its operation index (bits 16 to 23 of the
 * 32-bit code) and its full code; D leaves the destination as it is.
 */
public enum Rop3Enum
{
	BLACKNESS(0x00, 0x00000042),
	NOTSRCERASE(0x11, 0x001100A6),
	NOTSRCCOPY(0x33, 0x00330008),
	SRCERASE(0x44, 0x00440328),
	DSTINVERT(0x55, 0x00550009),
	PATINVERT(0x5A, 0x005A0049),
	SRCINVERT(0x66, 0x00660046),
	SRCAND(0x88, 0x008800C6),
	D(0xAA, 0x00AA0029),
	MERGEPAINT(0xBB, 0x00BB0226),
	MERGECOPY(0xC0, 0x00C000CA),
	SRCCOPY(0xCC, 0x00CC0020),
	SRCPAINT(0xEE, 0x00EE0086),
	PATCOPY(0xF0, 0x00F00021),
	PATPAINT(0xFB, 0x00FB0A09),
	WHITENESS(0xFF, 0x00FF0062);

	private static HashMap<Integer, Rop3Enum> all = new HashMap<Integer, Rop3Enum>();

	static
	{
		for (Rop3Enum e : Rop3Enum.values())
		{
			all.put(e.getIndex(), e);
		}
	}

	/**
	 * Takes a full 32-bit code or a bare index; operations without a name give null.
	 */
	public static Rop3Enum findByIndex(int rop)
	{
		int index = rop > 0xFF || rop == BLACKNESS.getCode() ? (rop >> 16) & 0xFF : rop;
		return all.get(index);
	}

	private int index;
	private int code;

	Rop3Enum(int index, int code)
	{
		this.index = index;
		this.code = code;
	}

	public int getIndex()
	{
		return index;
	}

	public int getCode()
	{
		return code;
	}
}
