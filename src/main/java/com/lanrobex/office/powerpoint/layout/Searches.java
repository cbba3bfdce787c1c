/*
 * Binary search over the first size entries of an ascending int array, returning the first index
 * whose value is at least key, or size when all are smaller.
 */
package com.lanrobex.office.powerpoint.layout;

public final class Searches {
	public static int lowerBound(final int[] list, final int key, final int size) {
		int left = 0;
		// size must be at least 1 because list[mid] is read after the loop. Example: over 1, 3, 5,
		// key 4 gives 2 and key 6 gives 3.
		int mid = (left + (size - 1)) >> 1;
		int right = size - 1;
		while (left < right) {
			final int val = list[mid];
			if (val < key) {
				left = mid + 1;
				mid = right;
			}
			right = mid;
			mid = (left + mid) >> 1;
		}
		int index = mid;
		if (list[mid] < key)
			++index;
		return index;
	}
}
