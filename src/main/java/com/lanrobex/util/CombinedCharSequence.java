/*
 * Joins two CharSequences into one read-only view, routing each index to the first or the second
 * by the first's length.
 */
package com.lanrobex.util;

public class CombinedCharSequence implements CharSequence
{
	CharSequence _first;
	/**
	 * Captured once in the constructor, so later length changes in the first sequence are not
	 * seen.
	 */
	int _firstLen;
	CharSequence _second;

	public CombinedCharSequence(CharSequence first, CharSequence second)
	{
		_first = first;
		_second = second;
		_firstLen = first.length();
	}

	@Override
	public char charAt(int index)
	{
		char c;
		if (index < _firstLen)
			c = _first.charAt(index);
		else
			c = _second.charAt(index - _firstLen);
		return c;
	}

	@Override
	public int length()
	{
		return _firstLen + _second.length();
	}

	@Override
	public CharSequence subSequence(int start, int end)
	{
		CharSequence result;
		// Ranges that span the boundary are split in two: with "ab" and "cde", subSequence(1, 4)
		// combines "b" and "cd".
		if (end >= _firstLen)
		{
			if (start < _firstLen)
			{
				result = new CombinedCharSequence(_first.subSequence(start, _firstLen),
						_second.subSequence(0, end - _firstLen));
			}
			else
			{
				result = _second.subSequence(start - _firstLen, end - _firstLen);
			}
		}
		else
			result = _first.subSequence(start, end);
		return result;
	}

}
