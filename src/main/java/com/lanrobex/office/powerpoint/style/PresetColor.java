/*
 * Wraps a preset color value as a Color2 whose base ARGB comes from the preset's getColor, and
 * Color2.toArgb calls resolve first and then runs any transforms on that value.
 */
package com.lanrobex.office.powerpoint.style;

import com.google.common.collect.ImmutableList;
import com.lanrobex.office.powerpoint.style.values.PresetColorValue;
import com.lanrobex.office.powerpoint.model.ColorScheme;

/**
 * Preset color. It ignores the scheme, though toArgb still applies its transforms.
 */
class PresetColor extends Color2
{
	private PresetColorValue preset;

	public PresetColor(PresetColorValue color)
	{
		super();
		this.preset = color;
	}

	public PresetColor(PresetColorValue color, ImmutableList transforms)
	{
		super(transforms);
		this.preset = color;
	}

	@Override
	public final boolean matches(StyleValue other)
	{
		// Only another PresetColor can match, and transforms are not compared, so presets that
		// differ only in their transforms still match.
		if (PresetColor.class.isInstance(other))
		{
			final PresetColor c = (PresetColor)other;
			// Presets compare by reference.
			return c.preset == this.preset;
		}
		else
		{
			return false;
		}
	}

	@Override
	protected final int resolve(ColorScheme cs)
	{
		return preset.getColor();
	}
}
