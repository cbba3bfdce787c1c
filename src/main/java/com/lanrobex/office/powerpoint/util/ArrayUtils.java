package com.lanrobex.office.powerpoint.util;

/**
 * 
 * array utils
 * 
 */
public class ArrayUtils {

	/**
	 * find index of value int array
	 * 
	 * @param array
	 *            int array
	 * @param value
	 *            value
	 * @param startIdx
	 *            search range start index
	 * @param endIdx
	 *            search range end index
	 * @return index of array
	 */
	public static int binarySearch(int[] array, int value, int startIdx,
			int endIdx) {
		// Lower bound over ascending [startIdx, endIdx): in {1, 3, 3, 7}, 3 gives 1 and 9 gives 4.
		// The range must be non-empty.
		int l = startIdx;
		int r = endIdx - 1;
		int m = (l + r) >> 1;
		while (l < r) {
			if (array[m] >= value)
				r = m;
			else
				l = m + 1;
			m = (l + r) >> 1;
		}
		if (array[m] < value)
			return m + 1;
		return m;
	}

}
