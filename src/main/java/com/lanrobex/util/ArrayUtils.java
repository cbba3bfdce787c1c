package com.lanrobex.util;

public class ArrayUtils
{
	/**
	 * Needs _versions sorted ascending within the range. Returns the first index holding a value
	 * >= value, or pos + length if there is none.
	 */
	public static int binarySearch(int []_versions, int value, int pos, int length)
	{
		int lo = pos - 1;
		int hi = pos + length;

		while (hi - lo > 1)
		{
			int mid = (lo + hi) / 2;
			if (_versions[mid] < value)
				lo = mid;
			else
				hi = mid;
		}

		// If we are beyond the end, then just return
		// the out-of-range index.
		if (hi == pos + length)
			return (hi);
		// The number is either at _versions[lo] or
		// _versions[hi].
		else if (_versions[hi] == value)
			return (hi);
		else
			return (hi);

	}
}
