package com.lanrobex.mfconverter.wmf;

import com.lanrobex.metafile.wmf.SymbolFontMap;

/**
 * Character mapping of the Symbol font, through the symbol table the other metafile engine keeps.
 */
public class WMFCharSet {

	/**
	 * The Unicode text for a Symbol code 0..255; codes without an entry map to themselves.
	 */
	public static String getUnicodeFromSymbol(int code) {
		String s = SymbolFontMap.charFor(code);
		return s != null ? s : String.valueOf((char) code);
	}
}
