/*
 * An immutable width with a unit code and an integer amount. Width.of reuses shared instances for
 * auto and for zero EMUs, and two widths match when both code and amount are equal. Asking an auto
 * width for its type or value throws.
 */
package com.lanrobex.office.powerpoint.style;

import com.google.common.base.Preconditions;

public class Width implements StyleValue
{
	/**
	 * AUTO's stored value is 0, but the getters refuse to return it.
	 */
	public final static Width AUTO = new Width(4, 0);
	public final static Width ZERO_EMUS = new Width(2, 0);
	public final static Width ZERO_EMUS_SHARED = new Width(2, 0);

	// 1 = promils, 2 = EMUs, 3 = points, 4 = auto
	private int type;
	private int value;

	/**
	 * Type 4 always returns AUTO, so any width passed with it is dropped. Type 2 with 0 returns
	 * ZERO_EMUS. Any other pair, including unknown type codes, gets a new instance with no check.
	 */
	public static Width of(int type, int width)
	{
		if (type == 4)
			return AUTO;
		else if (type == 2 && width == 0)
			return ZERO_EMUS;
		else
			return new Width(type, width);
	}

	private Width(int type, int value)
	{
		super();
		this.type = type;
		this.value = value;
	}

	@Override
	public final boolean matches(StyleValue other)
	{
		if (other instanceof Width)
		{
			final Width w = (Width)other;
			return this.type == w.type && this.value == w.value;
		}
		return false;
	}

	@Override
	public String toString()
	{
		// Any type outside 1–3 is printed as AUTO, including codes that no branch lists.
		if (this.type == 1)
		{
			return "Width: PROMILS value " + this.value;
		}
		else if (this.type == 2)
		{
			return "Width: EMUS value " + this.value;
		}
		else if (this.type == 3)
		{
			return "Width: Point value " + this.value;
		}
		else
		{
			return "Width: AUTO value " + this.value;
		}
	}

	public final int getType()
	{
		// checkState throws IllegalStateException for an auto width, so callers must check for
		// AUTO first.
		Preconditions.checkState(this.type != 4);
		return this.type;
	}

	public final int getValue()
	{
		Preconditions.checkState(this.type != 4);
		return this.value;
	}
}
