/*
 * Read-only view that presents a range of another CharSequence back to front without copying it;
 * the three-argument constructor passes its third argument on as a length.
 */
package com.lanrobex.util;

public class CharSequenceReverse implements CharSequence
{
	private CharSequence _seq;
	private int _start;
	private int _len;

	public CharSequenceReverse()
	{
	}

	public CharSequenceReverse(CharSequence seq)
	{
		set(seq);
	}

	public CharSequenceReverse(CharSequence seq, int start, int end)
	{
		set(seq, start, end);
	}

	@Override
	public char charAt(int index)
	{
		// Index 0 maps to the last char of the range: for "bcd" at start 1 of "abcde", charAt(0)
		// reads seq[3], which is 'd'.
		return _seq.charAt(_start + _len - 1 - index);
	}

	@Override
	public int length()
	{
		return _len;
	}

	public void set(CharSequence seq)
	{
		set(seq, 0, seq.length());
	}

	public void set(CharSequence seq, int start, int len)
	{
		_seq = seq;
		_start = start;
		_len = len;
	}

	@Override
	public CharSequence subSequence(int start, int end)
	{
		int endIdx = _len - start;
		int startIdx = _len - end;
		return new CharSequenceReverse(_seq, startIdx + _start, endIdx - startIdx);
	}

}
