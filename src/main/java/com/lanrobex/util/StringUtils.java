/*
 * Literal, non-regex text replacement with optional case-insensitive matching, plus a
 * String-to-Uri helper that returns null for a null path.
 */
package com.lanrobex.util;

import android.net.Uri;

import com.lanrobex.office.util.ref.IntRef;

public class StringUtils
{

	// Matching is done on lower-cased copies when case is ignored; the output keeps the original text.
	public static String replaceAll(String text, String regex, String replaceContent, boolean matchCase,
			IntRef replacedNumberRef)
	{
		String result;
		int numReplace = 0;
		int patLen = regex.length();

		String searchText = text;
		String searchPattern = regex;
		if (!matchCase)
		{
			searchText = searchText.toLowerCase();
			searchPattern = searchPattern.toLowerCase();
		}

		int offset = 0;

		int idx = 0;
		StringBuilder sb = new StringBuilder();
		// An empty pattern skips the loop, so the text comes back unchanged with a count of 0.
		while (idx != -1 && patLen > 0)
		{
			offset = idx;
			idx = searchText.indexOf(searchPattern, idx);

			if (idx != -1)
			{
				sb.append(text.subSequence(offset, idx));
				sb.append(replaceContent);
				// The search resumes after the match, so matches never overlap: "aa" in "aaa" is
				// replaced once.
				idx = idx + patLen;
				numReplace++;
			}
		}

		// offset marks where unmatched text starts, so this appends the tail after the last match.
		sb.append(text.subSequence(offset, text.length()));

		result = sb.toString();
		if (replacedNumberRef != null)
			replacedNumberRef.value = numReplace;
		return result;
	}
	
	public static Uri toUri(String path)
	{
		return path != null ? Uri.parse(path) : null;
	}
}
