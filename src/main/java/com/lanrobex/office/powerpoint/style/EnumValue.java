/*
 * Pairs an auto-numbering scheme with the number it starts at, as an immutable style value. Both
 * parts must be equal for two values to match.
 */
package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.styles.values.AutoNumberScheme;

public final class EnumValue extends BaseValue
{
	private AutoNumberScheme enumValue;
	private int index;

	/**
	 * When no start is given, numbering starts at 1. Neither factory checks the start value, so
	 * zero or negative starts are kept as given.
	 */
	public static EnumValue of(AutoNumberScheme value)
	{
		return new EnumValue(value, 1);
	}

	public static EnumValue of(AutoNumberScheme value, int startAt)
	{
		return new EnumValue(value, startAt);
	}

	private EnumValue(AutoNumberScheme value, int startAt)
	{
		super();
		this.enumValue = value;
		this.index = startAt;
	}

	public final AutoNumberScheme getEnumValue()
	{
		return this.enumValue;
	}

	public final int getIndex()
	{
		return this.index;
	}

	@Override
	public final boolean matches(StyleValue other)
	{
		if (other instanceof EnumValue)
		{
			// The schemes are compared by reference and the indexes by number. The same scheme
			// starting at 1 and at 2 does not match.
			final EnumValue e = (EnumValue)other;
			return e.enumValue == this.enumValue && e.index == this.index;
		}
		else
		{
			return false;
		}
	}
}
