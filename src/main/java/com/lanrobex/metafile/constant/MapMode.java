/*
 * Maps integer mapping-mode codes 0x01 to 0x08 to enum constants through a static lookup table
 * that is filled once when the class initializes.
 */
package com.lanrobex.metafile.constant;

import java.util.HashMap;

public enum MapMode {
	MM_TEXT(0x01),
	MM_LOMETRIC(0x02),
	MM_HIMETRIC(0x03),
	MM_LOENGLISH(0x04),
	MM_HIENGLISH(0x05),
	MM_TWIPS(0x06),
	MM_ISOTROPIC(0x07),
	MM_ANISOTROPIC(0x08);
	
	private static HashMap codeMap = new HashMap();
	private int code;
	
	MapMode(int code) {
		this.code = code;
	}
	
	static {
		for (int i = 0, len = MapMode.values().length; i < len; ++i) {
			MapMode m = MapMode.values()[i];
			codeMap.put(m.code, m);
		}
	}
	
	/**
	 * Returns null for any code outside 1 to 8, such as 0.
	 */
	public static MapMode fromCode(int code) {
		return (MapMode) codeMap.get(code);
	}
}
