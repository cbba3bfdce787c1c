/*
 * Groups integer codes for font character sets and font families in nested constant interfaces,
 * plus a three-valued Pitch enum; the class holds no state or behavior.
 */
package com.lanrobex.office.powerpoint.properties.ext;

public class FontStyle {
	/**
	 * The codes are sparse rather than contiguous, so they cannot serve as array indexes; compare
	 * against the named constants.
	 */
	public interface Charset
	{
		public static final int ANSI=0;
		public static final int DEFAULT=1;
		public static final int SYMBOL=2;
		public static final int MACINTOSH=77;
		public static final int JIS=128;
		public static final int HANGUL=129;
		public static final int JOHAB=130;
		public static final int GB_2312=134;
		public static final int CHINEESE_BIG_5=136;
		public static final int GREEK=161;
		public static final int TURKISH=162;
		public static final int VIETNAMESE=163;
		public static final int HEBREW=177;
		public static final int ARABIC=178;
		public static final int BALTIC=186;
		public static final int RUSSIAN=204;
		public static final int THAI=222;
		public static final int EASTERN_EUROPIAN=238;
		public static final int OEM=255;
	}
	/**
	 * Family codes run from 0 to 5, with NOT_SPECIFIED as 0.
	 */
	public interface Family
	{
		public static final int NOT_SPECIFIED=0;
		public static final int ROMAN=1;
		public static final int SWISS=2;
		public static final int MODERN=3;
		public static final int SCRIPT=4;
		public static final int DECORATIVE=5;
	}
	/**
	 * Pitch uses enum values instead of int codes, so its ordinal order is the declaration order.
	 */
	public static enum Pitch
	{
		DEFAULT,FIXED,VARIABLE;
	}
}
