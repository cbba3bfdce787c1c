package com.lanrobex.office.powerpoint.bytes;

import java.io.UnsupportedEncodingException;

/**
 * <p>Decodes strings from byte arrays.</p>
 */
public final class StringDecoder {

	/**
	 * Decode a utf-16 string that fills the whole array.
	 * 
	 * @param data byte data to decode.
	 * @return decoded string, empty for empty data.
	 */
	public static String fromUtf16(byte[] data) {
		// Empty data is answered here because decodeUtf16 throws on a zero-length array.
		if (data.length == 0) {
			return "";
		}
		// An odd trailing byte is dropped. For example, 5 bytes decode to 2 characters.
		return decodeUtf16(data, data.length / 2);
	}
	
	/**
	 * Decode a byte array into a string made of Latin-1 characters.
	 * 
	 * @param data byte data to decode.
	 * @param stringLength length of the string, capped at the data length.
	 * @return decoded string.
	 */
	public static String fromLatin1(byte[] data, int stringLength) {
		// A negative stringLength throws. ISO-8859-1 is a standard charset, so the catch below is
		// not expected to run.
		try {
			return new String(data, 0, Math.min(stringLength, data.length), "ISO-8859-1");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
    
    /**
     * Decodes a byte array into a UTF16 string.
     * @param data data byte array to decode.
     * @param len is the number of characters read.
     */
	private static String decodeUtf16(byte[] data, int len)
    {
		// len counts characters, so len * 2 bytes are read. For example, len 3 reads 6 bytes.
		if (data.length <= 0) {
			throw new ArrayIndexOutOfBoundsException("Illegal offset 0 (String data is of length " +  (data.length) + ")");
		}
		if (len < 0 || data.length/2 < len) {
			throw new IllegalArgumentException("Illegal length " + len);
		}
		try {
			return new String (data, 0, len * 2, "UTF-16LE");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
    }
}
