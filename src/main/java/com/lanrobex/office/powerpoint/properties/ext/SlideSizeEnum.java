/*
 * Enumerates named slide sizes, each declared with an integer code and a string key; several
 * constants, such as CUSTOM and A3, share code 6.
 */
package com.lanrobex.office.powerpoint.properties.ext;

public enum SlideSizeEnum {
	/**
	 * SCREEN and SCREEN16X9 carry the same string key but different integer codes.
	 */
	CUSTOM(6, "custom"), SCREEN(0, "screen16x9"), SCREEN16X10(6, "screen16x10"), SCREEN16X9(6, "screen16x9"), SCREEN4X3(
			6, "screen4x3"), LETTER(1, "letter"), A3(6, "A3"), A4(2, "A4"), THIRTY_FIVE_MM(3, "35mm"), OVERHEAD(4,
			"overhead"), BANNER(5, "banner"), B4ISO(6, "B4ISO"), B4JIS(6, "B4JIS"), B5ISO(6, "B4ISO"), B5JIS(6,
			"B5JIS"), HAGAKI_CARD(6, "hagakiCard"), LEDGER(5, "ledger"), ;
	SlideSizeEnum(int ppt, String ppx) {
	}
}
