/*
 * assertLen throws IllegalArgumentException, printing the whole array, when its length differs
 * from the expected one.
 */
package com.lanrobex.office.word.util;

import java.util.Arrays;

/**
 * data assert util
 *
 */
public class TUtils {

	public static void assertLen(byte[] data, int desiredLength) {
		if (data.length != desiredLength) {
			throw new IllegalArgumentException("bad data: " + Arrays.toString(data));
		}
	}
}
