/*
 * Binary search over the first length entries of an ascending int array, returning the first index
 * whose value is not less than key.
 */
package com.lanrobex.office.powerpoint.util;

public final class IntSearch {
	/** 在已排序数组的前length项中二分查找第一个不小于key的位置。 */
	public static int lowerBound(int[] source, int key, int length) {
		int i = 0, j = length - 1;
		int k = (i + j) >> 1;

		while (i < j) {
			if (source[k] >= key)
				j = k;
			else
				i = k + 1;
			k = (i + j) >> 1;
		}

		// The loop stops on a single candidate. If even that value is smaller than key, every
		// value is smaller, and length is returned. For example, [1, 3, 5] with key 6 gives 3.
		if (source[k] < key)
			k++;

		return k;
	}
}
