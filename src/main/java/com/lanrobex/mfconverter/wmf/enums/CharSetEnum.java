/*
 * Names the character set codes a WMF font can carry and gives each code through getVal.
 */
package com.lanrobex.mfconverter.wmf.enums;

/**
 * Character sets of WMF fonts. See [MS-WMF] 2.1.1.5 CharacterSet.
 */
public enum CharSetEnum
{
	ANSI_CHARSET(0),
	DEFAULT_CHARSET(1),
	SYMBOL_CHARSET(2),
	MAC_CHARSET(77),
	SHIFTJIS_CHARSET(128),
	HANGUL_CHARSET(129),
	JOHAB_CHARSET(130),
	GB2312_CHARSET(134),
	CHINESEBIG5_CHARSET(136),
	GREEK_CHARSET(161),
	TURKISH_CHARSET(162),
	VIETNAMESE_CHARSET(163),
	HEBREW_CHARSET(177),
	ARABIC_CHARSET(178),
	BALTIC_CHARSET(186),
	RUSSIAN_CHARSET(204),
	THAI_CHARSET(222),
	EASTEUROPE_CHARSET(238),
	/**
	 * The codes are not contiguous, so a lookup must compare getVal and not the ordinal; each fits
	 * the unsigned byte that CreateFontIndirect reads.
	 */
	OEM_CHARSET(255);

	private int val;

	CharSetEnum(int val)
	{
		this.val = val;
	}

	public int getVal()
	{
		return val;
	}
}
