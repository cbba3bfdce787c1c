package com.lanrobex.office.word.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Small helpers on lists and arrays.
 */
public class AUtils {

	private AUtils() {
	}

	/**
	 * First element, or null for an empty list.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T first(List<? super T> list) {
		return list.isEmpty() ? null : (T) list.get(0);
	}

	/**
	 * Last element, or null for an empty list.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T last(List<? super T> list) {
		return list.isEmpty() ? null : (T) list.get(list.size() - 1);
	}

	/**
	 * Smallest value; the list must not be empty.
	 */
	public static <T extends Comparable<? super T>> T min(List<T> list) {
		T min = list.get(0);
		for (T t : list) {
			if (t.compareTo(min) < 0)
				min = t;
		}
		return min;
	}

	public static int sum(List<Integer> list) {
		int sum = 0;
		for (Integer i : list) {
			sum += i;
		}
		return sum;
	}

	/**
	 * A list of count elements, each the given value.
	 */
	public static <T> List<T> createAndFill(int count, T value) {
		List<T> list = new ArrayList<T>(count);
		for (int i = 0; i < count; i++) {
			list.add(value);
		}
		return list;
	}

	public static char[] copyOfRange(char[] original, int from, int to) {
		return Arrays.copyOfRange(original, from, to);
	}
}
