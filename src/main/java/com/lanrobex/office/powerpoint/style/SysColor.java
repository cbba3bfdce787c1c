/*
 * Keeps a system color as a Color2 so that styles can match on it; resolve ignores both that color
 * and the scheme and returns the TRANSPARENT constant's ARGB, and toArgb then applies this color's
 * transforms.
 */
package com.lanrobex.office.powerpoint.style;

import com.google.common.collect.ImmutableList;
import com.lanrobex.office.powerpoint.SystemColor;
import com.lanrobex.office.powerpoint.model.ColorScheme;

/**
 * System color wrapper; matches compares the SystemColor by reference.
 */
class SysColor extends Color2
{
	private SystemColor sysColor;

	public SysColor(SystemColor sysColor)
	{
		super();
		this.sysColor = sysColor;
	}

	public SysColor(SystemColor sysColor, ImmutableList transforms)
	{
		super(transforms);
		this.sysColor = sysColor;
	}

	@Override
	protected final int resolve(ColorScheme cs)
	{
		return Color2.TRANSPARENT.toArgb(cs);
	}

	@Override
	public final boolean matches(StyleValue other)
	{
		// Transforms are not compared, so SysColors that differ only in their transforms still
		// match.
		if (SysColor.class.isInstance(other))
		{
			final SysColor sys = (SysColor)other;
			return sys.sysColor == this.sysColor;
		}
		else
		{
			return false;
		}
	}

	@Override
	public String toString()
	{
		return "SysColor(" + sysColor + ")";
	}
}
