package com.lanrobex.office.compound.util;

import java.nio.charset.Charset;

/**
 * Strings stored as UTF-16LE ("unicode") or as one ISO-8859-1 byte per character ("compressed
 * unicode"). The drawing.util and extractor.ppt.util copies extend this one.
 */
public class StringUtil {

	private static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");
	private static final Charset UTF_16LE = Charset.forName("UTF-16LE");

	protected StringUtil() {
	}

	/**
	 * Reads len characters (2 * len bytes) from offset.
	 */
	public static String getFromUnicodeLE(byte[] string, int offset, int len) {
		if (offset < 0 || offset >= string.length && len > 0)
			throw new ArrayIndexOutOfBoundsException("Illegal offset " + offset);
		if (len < 0 || (string.length - offset) / 2 < len)
			throw new IllegalArgumentException("Illegal length " + len);
		return new String(string, offset, len * 2, UTF_16LE);
	}

	public static String getFromUnicodeLE(byte[] string) {
		if (string.length == 0)
			return "";
		return getFromUnicodeLE(string, 0, string.length / 2);
	}

	/**
	 * Reads len one-byte characters from offset; len is cut at the end of the array.
	 */
	public static String getFromCompressedUnicode(byte[] string, int offset, int len) {
		int count = Math.min(len, string.length - offset);
		return new String(string, offset, count, ISO_8859_1);
	}

	public static void putCompressedUnicode(String input, byte[] output, int offset) {
		byte[] bytes = input.getBytes(ISO_8859_1);
		System.arraycopy(bytes, 0, output, offset, bytes.length);
	}

	public static void putUnicodeLE(String input, byte[] output, int offset) {
		byte[] bytes = input.getBytes(UTF_16LE);
		System.arraycopy(bytes, 0, output, offset, bytes.length);
	}
}
