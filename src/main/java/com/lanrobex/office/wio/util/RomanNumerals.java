package com.lanrobex.office.wio.util;

/**
 * Roman numerals of list numbers, in lower case (callers upper-case them for upper roman lists).
 */
public final class RomanNumerals {

	private static final int[] VALUES = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
	private static final String[] SYMBOLS = { "m", "cm", "d", "cd", "c", "xc", "l", "xl", "x", "ix", "v", "iv", "i" };

	private RomanNumerals() {
	}

	/**
	 * The numeral of value; values below 1 give the number itself.
	 */
	public static String numToRoman(int value) {
		if (value < 1)
			return Integer.toString(value);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < VALUES.length; i++) {
			while (value >= VALUES[i]) {
				sb.append(SYMBOLS[i]);
				value -= VALUES[i];
			}
		}
		return sb.toString();
	}
}
