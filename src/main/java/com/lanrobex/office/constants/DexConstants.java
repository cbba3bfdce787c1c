/*
 * Holds public string constants used elsewhere: three lowercase keys, three matching jar file
 * names and one package-style name.
 */
package com.lanrobex.office.constants;

public class DexConstants {

	public static final String MD5_DEX_WORD = "word";
	public static final String MD5_DEX_EXCEL = "excel";
	public static final String MD5_DEX_PPT = "ppt";

    public static final String DEX_EXCEL_FILE = "excel.jar";
	public static final String DEX_WORD_FILE = "word.jar";
	public static final String DEX_PPT_FILE = "ppt.jar";
	
	public static final String DEX_SHARED_PREF = "com.lanrobex.sdk";
}
