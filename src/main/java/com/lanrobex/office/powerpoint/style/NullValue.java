/*
 * A singleton style value that stands for "no value". It matches nothing but itself.
 */
package com.lanrobex.office.powerpoint.style;

public final class NullValue extends BaseValue
{
	private static final NullValue INSTANCE = new NullValue();

	public static NullValue getInstance()
	{
		return INSTANCE;
	}

	private NullValue()
	{
		super();
	}

	@Override
	public final boolean matches(StyleValue other)
	{
		// There is only one instance, so identity is the whole test.
		return this == other;
	}
}
