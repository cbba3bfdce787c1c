/*
 * A marker color that stands for the color supplied by a shape style, not a concrete color. It
 * cannot be resolved to ARGB by itself.
 */
package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.theme.ThemeColor;

class StyleColorRef extends Color2
{
	@Override
	protected final int resolve(ColorScheme cs)
	{
		// Always throws, so toArgb on STYLE_COLOR throws. The marker has to be replaced before
		// ARGB is needed.
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean matches(StyleValue other)
	{
		if (StyleColorRef.class.isInstance(other))
		{
			return true;
		}
		else if (SchemeColor.class.isInstance(other))
		{
			// A theme color in the StyleColor slot counts as this marker. This keeps matching
			// symmetric with SchemeColor.matches.
			return ((SchemeColor)other).scheme == ThemeColor.StyleColor;
		}
		else
		{
			return false;
		}
	}
}
