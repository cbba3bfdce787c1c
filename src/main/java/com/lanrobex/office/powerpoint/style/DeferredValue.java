/*
 * Wraps a ValueResolver so that a style value can be produced later from a FontResolver. It
 * matches another deferred value only when both share the same resolver instance.
 */
package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.fonts.FontResolver;

public class DeferredValue implements StyleValue
{
	private ValueResolver source;

	public static DeferredValue of(ValueResolver source)
	{
		return new DeferredValue(source);
	}

	public DeferredValue(ValueResolver source)
	{
		super();
		this.source = source;
	}

	public final StyleValue resolve(FontResolver cxt)
	{
		return this.source.resolve(cxt);
	}

	/**
	 * Matching is by resolver identity, not by the values the resolvers would produce.
	 */
	@Override
	public final boolean matches(StyleValue other)
	{
		if (DeferredValue.class.isInstance(other))
		{
			final DeferredValue s = (DeferredValue)other;
			return s.source == this.source;
		}
		else
		{
			return false;
		}
	}
}
