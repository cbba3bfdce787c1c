/*
 * Holds one int color value. resolve returns it whatever scheme is passed, matches compares it
 * only with other RgbColor values, and toString prints it in hex.
 */
package com.lanrobex.office.powerpoint.style;

import com.google.common.collect.ImmutableList;
import com.lanrobex.office.powerpoint.model.ColorScheme;

/**
 * Fixed ARGB color that ignores the color scheme.
 */
class RgbColor extends Color2
{
	private int rgb;

	public RgbColor(int rgb)
	{
		super();
		this.rgb = rgb;
	}

	public RgbColor(int rgb, ImmutableList transforms)
	{
		super(transforms);
		this.rgb = rgb;
	}

	@Override
	protected final int resolve(ColorScheme cs)
	{
		return this.rgb;
	}

	@Override
	public final boolean matches(StyleValue other)
	{
		if (RgbColor.class.isInstance(other))
		{
			final RgbColor c = (RgbColor)other;
			// Only the ARGB value is compared; transforms are not.
			return c.rgb == this.rgb;
		}
		else
		{
			return false;
		}
	}

	@Override
	public String toString()
	{
		final StringBuilder buf = new StringBuilder();
		// Integer.toHexString drops leading zeros, so 0x0000FF00 prints as (0xff00), while a value
		// with the top bit set prints all eight digits.
		buf.append("(0x").append(Integer.toHexString(this.rgb)).append(")");
		return buf.toString();
	}
}
