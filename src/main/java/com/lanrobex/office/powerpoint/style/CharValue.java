/*
 * A style value that wraps a single character. Two values match when the characters are equal.
 */
package com.lanrobex.office.powerpoint.style;

public final class CharValue extends BaseValue
{
	private char value;

	public static CharValue of(char value)
	{
		return new CharValue(value);
	}

	/**
	 * Only the first character is kept, so "ab" gives 'a'. An empty string makes charAt throw
	 * StringIndexOutOfBoundsException.
	 */
	public static CharValue of(String str)
	{
		return new CharValue(str.charAt(0));
	}

	private CharValue(char value)
	{
		super();
		this.value = value;
	}

	public final char getValue()
	{
		return this.value;
	}

	@Override
	public final boolean matches(StyleValue other)
	{
		if (other instanceof CharValue)
		{
			final CharValue v = (CharValue)other;
			return v.value == this.value;
		}
		else
		{
			return false;
		}
	}
}
