/*
 * A theme color slot that is resolved through a ColorScheme. Any transforms on this color are
 * applied after the ARGB that the scheme's own color produces.
 */
package com.lanrobex.office.powerpoint.style;

import com.google.common.collect.ImmutableList;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.theme.ThemeColor;

class SchemeColor extends Color2
{
	ThemeColor scheme;

	public SchemeColor(ThemeColor sc)
	{
		super();
		this.scheme = sc;
	}

	public SchemeColor(ThemeColor sc, ImmutableList transforms)
	{
		super(transforms);
		this.scheme = sc;
	}

	@Override
	protected final int resolve(ColorScheme cs)
	{
		// The scheme's color is resolved with its own transforms first. Color2.toArgb then applies
		// this color's transforms on top. A scheme whose entry leads back to this same slot would
		// recurse without end.
		return cs.getColor(scheme).toArgb(cs);
	}

	@Override
	public final boolean matches(StyleValue other)
	{
		if (SchemeColor.class.isInstance(other))
		{
			final SchemeColor c = (SchemeColor)other;
			// The slots are compared by reference.
			return c.scheme == this.scheme;
		}
		else if (StyleColorRef.class.isInstance(other))
		{
			// The StyleColor slot is treated as the same as the STYLE_COLOR marker. This mirrors
			// StyleColorRef.matches, so the two match each other in either direction.
			return this.scheme == ThemeColor.StyleColor;
		}

		return false;
	}

	@Override
	public String toString()
	{
		final StringBuilder buf = new StringBuilder();
		buf.append("Color(").append(scheme).append(")");
		return buf.toString();
	}
}
