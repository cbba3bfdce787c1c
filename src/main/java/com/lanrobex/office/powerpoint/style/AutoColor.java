/*
 * A marker color meaning "automatic", with no ARGB value of its own. Callers test isAuto before
 * they call toArgb.
 */
package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.model.ColorScheme;

class AutoColor extends Color2
{
	@Override
	public final boolean matches(StyleValue other)
	{
		return AutoColor.class.isInstance(other);
	}

	/**
	 * Resolving always throws, so Color2.toArgb on this color throws too. Check isAuto first.
	 */
	@Override
	protected final int resolve(ColorScheme cs)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean isAuto()
	{
		return true;
	}

	@Override
	public String toString()
	{
		return "Color(auto)";
	}
}
