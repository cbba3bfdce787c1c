/*
 * Wraps a ContextResolver so that a style value can be computed later against a PPTContext. It
 * matches another deferred style only when both hold the same resolver object.
 */
package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.PPTContext;

public class DeferredStyle implements StyleValue
{
	private ContextResolver source;

	public DeferredStyle(ContextResolver source)
	{
		super();
		this.source = source;
	}

	public static DeferredStyle of(ContextResolver source)
	{
		return new DeferredStyle(source);
	}

	public final StyleValue resolve(PPTContext context)
	{
		return source.resolve(context);
	}

	/**
	 * Resolvers are compared by identity, so two resolvers built separately never match, even if
	 * they would resolve alike.
	 */
	@Override
	public final boolean matches(StyleValue other)
	{
		if (DeferredStyle.class.isInstance(other))
		{
			final DeferredStyle s = (DeferredStyle)other;
			return s.source == this.source;
		}
		else
		{
			return false;
		}
	}
}
