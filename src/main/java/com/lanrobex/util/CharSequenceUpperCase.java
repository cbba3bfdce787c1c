/*
 * Read-only upper-case view over the range [_start, _end) of another CharSequence, converting one
 * code point at a time as chars are read.
 */
package com.lanrobex.util;

public class CharSequenceUpperCase implements CharSequence
{
	private CharSequence _seq;
	private int _start;
	private int _end;
	/**
	 * Scratch space reused by every charAt call on this instance.
	 */
	private char[] _tempCharArray = new char[2];

	public CharSequenceUpperCase()
	{
	}

	public CharSequenceUpperCase(CharSequence seq)
	{
		set(seq);
	}

	public CharSequenceUpperCase(CharSequence seq, int start, int end)
	{
		set(seq, start, end);
	}

	@Override
	public char charAt(int index)
	{
		index += _start;
		char c = _seq.charAt(index);
		// A low surrogate takes the second char of its pair's upper-case form, and is returned
		// unchanged if its pair starts before _start.
		if(Character.isLowSurrogate(c))
		{
			// Second half of a surrogate pair: upper-case the whole pair
			int start = index - 1;
			if(start >= _start)
			{
				int cp = Character.codePointAt(_seq, start);
				if( Character.charCount(cp) != 2)
					return c;
				
				cp = Character.toUpperCase(cp);
				if( Character.charCount(cp) != 2)
					return c;
				Character.toChars(cp,_tempCharArray , 0);
				return _tempCharArray[1];
			}
			else
				return c;
		}
		else
		{
			int cp = Character.codePointAt(_seq, index);
			int len = Character.charCount(cp);
			
			cp = Character.toUpperCase(cp);
			// When upper-casing changes the char count, the original char is kept so the view's
			// length stays equal to the source range.
			if( Character.charCount(cp) != len)
				return c;
			Character.toChars(cp,_tempCharArray , 0);
			return _tempCharArray[0];
		}
	}

	@Override
	public int length()
	{
		return _end - _start;
	}

	public void set(CharSequence seq)
	{
		set(seq, 0, seq.length());
	}

	public void set(CharSequence seq, int start, int end)
	{
		_seq = seq;
		_start = start;
		_end = end;
	}

	@Override
	public CharSequence subSequence(int start, int end)
	{
		return new CharSequenceUpperCase(_seq, _start + start, _start + end);
	}

}
