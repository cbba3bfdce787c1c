/*
 * Replaces each non-overlapping match of a substring, optionally ignoring case, and reports the
 * number of replacements through an IntRef.
 */
package com.lanrobex.sdk.view.excel.util;

import com.lanrobex.office.util.ref.IntRef;

public class StringUtils
{
	public static String replaceAll(final String originalString, final String strToSearch, final String strToReplace, final boolean caseSensitive, final IntRef replaceCount)
	{
		String searchString = strToSearch;
		String origString = originalString;

		int count = 0;

		final int searchLen = searchString.length();

		// Without this return, indexOf would keep matching the empty string at the same index and
		// the loop would never end.
		if (searchLen == 0)
		{
			if (replaceCount != null)
				replaceCount.value = 0;

			return originalString;
		}

		if (!caseSensitive)
		{
			origString = origString.toLowerCase();
			searchString = searchString.toLowerCase();
		}

		final StringBuilder sb = new StringBuilder();
		int start = 0;

		for (int matchIndex = 0; matchIndex != -1;)
		{
			start = matchIndex;

			matchIndex = origString.indexOf(searchString, matchIndex);

			if (matchIndex == -1)
				continue;

			// Matches are found in the possibly lowered copy but text is copied from the original,
			// so both must share positions; "aXbX" with "x" and "-", ignoring case, gives "a-b-"
			// and a count of 2.
			sb.append(originalString.subSequence(start, matchIndex));
			sb.append(strToReplace);

			count++;
			matchIndex += searchLen;
		}

		sb.append(originalString.subSequence(start, originalString.length()));

		if (replaceCount != null)
			replaceCount.value = count;

		return sb.toString();
	}

}
