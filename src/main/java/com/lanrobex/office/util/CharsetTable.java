package com.lanrobex.office.util;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Hashtable;
import java.util.Locale;

import javax.annotation.Nonnull;

/**
 * Maps three-letter language codes, as returned by Locale.getISO3Language(), to a charset name
 * used to reinterpret text.
 */
public class CharsetTable{
	private CharsetTable(){
		
	}
	
	private static final Hashtable<String, String> CHARSET_TABLE;
	
	public static String decode(String in) {
		int length = in.length();
		// The absolute put(i, ...) leaves the position at 0, so decode() reads all length bytes
		// without a flip().
		ByteBuffer buf = ByteBuffer.allocate(length);
		
		for(int i = 0; i < length; i++){
			buf.put(i, (byte)in.charAt(i));
		}
		
		String defaultCS = getDefaultCharset();
		Charset charset = null;
		// The name from getDefaultCharset() can be a display name that forName() may not accept,
		// so unsupported names fall back to the platform default.
		if(Charset.isSupported(defaultCS)){
			charset = Charset.forName(defaultCS);
		}else{
			charset = Charset.defaultCharset();
		}
		return charset.decode(buf).toString();
	}
	
	/**
	 * Returns the locale's table entry if that charset is supported; otherwise the display name of
	 * the platform default, e.g. "SHIFT_JIS" when the locale's ISO3 language is "jpn".
	 */
	@Nonnull
	public static String getDefaultCharset(){
		Charset defaultCS = Charset.defaultCharset();
		Locale local = Locale.getDefault();
		String defaultCSName = defaultCS.displayName(local);

		// getISO3Language() throws MissingResourceException when the locale has no three-letter
		// code.
		String lang = local.getISO3Language();

		String val = CHARSET_TABLE.get(lang);
		// Unknown languages and unsupported charset names both keep the default display name.
		if (val != null) {
			if (Charset.isSupported(val)) {
				defaultCSName = val;
			}
		}

		return defaultCSName;
	}
	
	static {
		// Filled once during class initialisation and only read afterwards.
		CHARSET_TABLE = new Hashtable<String, String>();
		CHARSET_TABLE.put("afr", "WINDOWS-1252");		/* Afrikaans */
		CHARSET_TABLE.put("aln", "WINDOWS-1252");		/* Gheg Albanian */
		// A repeated put replaces the entry with the same value, so these lines leave the map
		// unchanged.
		CHARSET_TABLE.put("afr", "WINDOWS-1252");		/* Afrikaans */
		CHARSET_TABLE.put("aln", "WINDOWS-1252");		/* Gheg Albanian */
		CHARSET_TABLE.put("apc", "ISO-8859-6");			/* Levantine Arabic */
		CHARSET_TABLE.put("apd", "ISO-8859-6");			/* Sudanese Arabic */
		CHARSET_TABLE.put("arb", "ISO-8859-6");			/* Standard Arabic */
		CHARSET_TABLE.put("arq", "ISO-8859-6");			/* Algerian Arabic */
		CHARSET_TABLE.put("abv", "ISO-8859-6");			/* Baharna Arabic */
		CHARSET_TABLE.put("acm", "ISO-8859-6");			/* Mesopotamian Arabic */
		CHARSET_TABLE.put("acq", "ISO-8859-6");			/* Ta'izzi-Adeni Arabic */
		CHARSET_TABLE.put("eus", "ISO-8859-1");			/* Basque */
		CHARSET_TABLE.put("bqn", "WINDOWS-1251");		/* Bulgarian Sign Language */
		CHARSET_TABLE.put("bul", "WINDOWS-1251");		/* Bulgarian */
		CHARSET_TABLE.put("bel", "WINDOWS-1251");		/* Belarusan */
		CHARSET_TABLE.put("mkd", "WINDOWS-1251");		/* Macedonian */
		CHARSET_TABLE.put("csc", "WINDOWS-1252");		/* Catalan Sign Language */
		CHARSET_TABLE.put("hrv", "WINDOWS-1250");		/* Croatian */
		CHARSET_TABLE.put("ces", "ISO-8859-2");			/* Czech */
		CHARSET_TABLE.put("cse", "ISO-8859-2");			/* Czech Sign Language */
		CHARSET_TABLE.put("dan", "WINDOWS-1252");		/* Danish */
		CHARSET_TABLE.put("nld", "WINDOWS-1252");		/* Dutch; Flemish */
		CHARSET_TABLE.put("eng", "WINDOWS-1252");		/* English */
		CHARSET_TABLE.put("epo", "ISO-8859-3");			/* Esperanto */
		CHARSET_TABLE.put("ekk", "ISO-8859-15");		/* Standard Estonian */
		CHARSET_TABLE.put("fao", "WINDOWS-1252");		/* Faroese */
		CHARSET_TABLE.put("fin", "WINDOWS-1252");		/* Finnish */
		CHARSET_TABLE.put("fra", "WINDOWS-1252");		/* French */
		CHARSET_TABLE.put("glg", "WINDOWS-1252");		/* Galician */
		CHARSET_TABLE.put("deu", "WINDOWS-1252");		/* German */
		CHARSET_TABLE.put("gsv", "WINDOWS-1252");		/* Swedish Sign Language */
		CHARSET_TABLE.put("gsg", "WINDOWS-1252");		/* German Sign Language */
		CHARSET_TABLE.put("ell", "ISO-8859-7");			/* Modern Greek (1453-) */
		CHARSET_TABLE.put("gss", "ISO-8859-7");			/* Greek Sign Language */
		CHARSET_TABLE.put("cpg", "ISO-8859-7");			/* Cappadocian Greek */
		CHARSET_TABLE.put("heb", "ISO-8859-8");			/* Hebrew */
		CHARSET_TABLE.put("hun", "ISO-8859-2");			/* Hungarian */
		CHARSET_TABLE.put("hsh", "ISO-8859-2");			/* Hungarian Sign Language */
		CHARSET_TABLE.put("icl", "WINDOWS-1252");		/* Icelandic Sign Language */
		CHARSET_TABLE.put("isg", "WINDOWS-1252");		/* Irish Sign Language */
		CHARSET_TABLE.put("ita", "WINDOWS-1252");		/* Italian */
		CHARSET_TABLE.put("ise", "WINDOWS-1252");		/* Italian Sign Language */
		CHARSET_TABLE.put("jpn", "SHIFT_JIS");			/* Japanese */
		CHARSET_TABLE.put("jsl", "SHIFT_JIS");			/* Japanese Sign Language */
		CHARSET_TABLE.put("kor", "EUC-KR");				/* Korean */
		CHARSET_TABLE.put("lap", "ISO-8859-10");		/* Sami (Other) */
		CHARSET_TABLE.put("lav", "WINDOWS-1257");		/* Latvian */
		CHARSET_TABLE.put("lit", "WINDOWS-1257");		/* Lithuanian */
		CHARSET_TABLE.put("mlt", "ISO-8859-3");			/* Maltese */
		CHARSET_TABLE.put("nor", "WINDOWS-1252");		/* Norwegian */
		CHARSET_TABLE.put("por", "WINDOWS-1252");		/* Portuguese */
		CHARSET_TABLE.put("ghc", "WINDOWS-1252");		/* Hiberno-Scottish Gaelic */
		CHARSET_TABLE.put("ron", "ISO-8859-2");			/* Romanian; Moldavian; Moldovan */
		CHARSET_TABLE.put("rms", "ISO-8859-2");			/* Romanian Sign Language */
		CHARSET_TABLE.put("pol", "ISO-8859-2");			/* Polish */
		CHARSET_TABLE.put("pso", "ISO-8859-2");			/* Polish Sign Language */
		CHARSET_TABLE.put("rsl", "KOI8-R");				/* Russian Sign Language */
		CHARSET_TABLE.put("rus", "WINDOWS-1251");		/* Russian */
		CHARSET_TABLE.put("srp", "WINDOWS-1251");		/* Serbian */
		CHARSET_TABLE.put("rsb", "WINDOWS-1250");		/* Romano-Serbian */
		CHARSET_TABLE.put("tur", "WINDOWS-1254");		/* Turkish */
		CHARSET_TABLE.put("ukr", "ISO-8859-5");			/* Ukrainian */
		CHARSET_TABLE.put("zho", "GBK");				/* Chinese */
	}


}
