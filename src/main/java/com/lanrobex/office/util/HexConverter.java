/*
 * Parses the leading hexadecimal digits of a string into an int whose top byte is forced to 0xff;
 * the three methods differ only in reading up to eight, two or four characters.
 */
package com.lanrobex.office.util;

public class HexConverter {
	public static int getHexInt(String str) {
		int value = 0;

		for (int i = 0; i < 8 && i < str.length(); i++) {
			char c = str.charAt(i);
			int v = 0;

			// Any other character counts as digit 0 but still shifts, so "1z" gives 0x10 before
			// the top byte is set.
			if ('0' <= c && c <= '9') {
				v = c - '0';
			} else if ('a' <= c && c <= 'f') {
				v = 10 + (c - 'a');
			} else if ('A' <= c && c <= 'F') {
				v = 10 + (c - 'A');
			}

			value <<= 4;
			value |= v;
		}

		// For eight digits this overwrites the top two, so "12345678" becomes 0xff345678.
		value |= (0xff << 24);

		return value;
	}
	
	public static int getHexUByte(String str) {
		int value = 0;

		for (int i = 0; i < 2 && i < str.length(); i++) {
			char c = str.charAt(i);
			int v = 0;

			if ('0' <= c && c <= '9') {
				v = c - '0';
			} else if ('a' <= c && c <= 'f') {
				v = 10 + (c - 'a');
			} else if ('A' <= c && c <= 'F') {
				v = 10 + (c - 'A');
			}

			value <<= 4;
			value |= v;
		}

		value |= (0xff << 24);

		return value;
	}
	
	public static int getHexUShort(String str) {
		int value = 0;

		for (int i = 0; i < 4 && i < str.length(); i++) {
			char c = str.charAt(i);
			int v = 0;

			if ('0' <= c && c <= '9') {
				v = c - '0';
			} else if ('a' <= c && c <= 'f') {
				v = 10 + (c - 'a');
			} else if ('A' <= c && c <= 'F') {
				v = 10 + (c - 'A');
			}

			value <<= 4;
			value |= v;
		}

		value |= (0xff << 24);

		return value;
	}
}
