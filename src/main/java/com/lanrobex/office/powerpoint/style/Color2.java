/*
 * A color that becomes a packed ARGB int only when a ColorScheme is supplied. A subclass resolves
 * the base color, and toArgb then applies the optional transform list to that result in list
 * order. The static factories build RGB, HSL, system, theme and preset colors, each with or
 * without transforms. The RGB and HSL ones go through Color.rgb, which gives full alpha. AUTO and
 * STYLE_COLOR resolve by throwing, so callers must recognise them through isAuto or matches before
 * asking for ARGB.
 */
package com.lanrobex.office.powerpoint.style;

import android.graphics.Color;

import com.google.common.collect.ImmutableList;
import com.lanrobex.office.graphics.color.AlphaTransform;
import com.lanrobex.office.color.ColorTransform;
import com.lanrobex.office.powerpoint.SystemColor;
import com.lanrobex.office.powerpoint.style.values.PresetColorValue;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.theme.ThemeColor;

public abstract class Color2 implements StyleValue
{
	/**
	 * AUTO and STYLE_COLOR are shared markers whose resolve throws; the RGB constants resolve
	 * normally.
	 */
	public static final Color2 AUTO = new AutoColor();
	public static final Color2 STYLE_COLOR = new StyleColorRef();
	public static final Color2 TRANSPARENT = new RgbColor(0x00000000);
	public static final Color2 BLACK = new RgbColor(0xff000000);
	public static final Color2 RED = new RgbColor(0xffff0000);
	public static final Color2 WHITE = new RgbColor(0xffffffff);

	/**
	 * Stays null unless a constructor or fromAlpha sets it. When it is null, toArgb returns the
	 * resolved color unchanged.
	 */
	private ImmutableList transforms;

	public Color2()
	{

	}

	public Color2(ImmutableList transforms)
	{
		this();
		this.transforms = transforms;
	}

	/**
	 * Each channel arrives scaled by 1,000,000 and is cut back with integer division. For example
	 * 255000000 becomes 255, and 127999999 becomes 127.
	 */
	public static Color2 fromRgbScaled(int red, int green, int blue)
	{
		return new RgbColor(Color.rgb(red / 1000000, green / 1000000, blue / 1000000));
	}

	public static Color2 fromRgbScaled(int red, int green, int blue, ImmutableList transforms)
	{
		return new RgbColor(Color.rgb(red / 1000000, green / 1000000, blue / 1000000), transforms);
	}

	/**
	 * @param rgb
	 *            is actually rrggbb
	 */
	public static Color2 fromRgb(int rgb)
	{
		// Only the low 24 bits are read, and any high byte is dropped. For example 0x336699 gives
		// r=0x33, g=0x66, b=0x99 with alpha forced to 0xff.
		int r = (rgb >> 16) & 0xff;
		int g = (rgb >> 8) & 0xff;
		int b = (rgb) & 0xff;
		return new RgbColor(Color.rgb(r, g, b));
	}

	/**
	 * @param rgb
	 *            is actually rrggbb
	 */
	public static Color2 fromRgb(int rgb, ImmutableList transforms)
	{
		int r = (rgb >> 16) & 0xff;
		int g = (rgb >> 8) & 0xff;
		int b = (rgb) & 0xff;
		return new RgbColor(Color.rgb(r, g, b), transforms);
	}

	/**
	 * @param rgb
	 *            is actually rrggbb
	 */
	public static Color2 fromAlpha(int alpha, int rgb)
	{
		Color2 c = fromRgb(rgb);
		// Replaces any transform list with a single alpha transform. It maps a 0–255 alpha onto a
		// 0–100000 scale: alpha 128 gives (int)(12800000/255.0) = 50196.
		c.transforms = ImmutableList.of(new AlphaTransform((int) ((alpha * 1000 * 100) / 255.0)));
		return c;
	}

	public static Color2 fromHsl(int h, int s, int l)
	{
		// The inputs use integer division before any float math, so fractional parts are lost. h
		// is cut to whole units of 60000, and l and s are cut to whole percents: l=50000 gives 50,
		// then 0.5.
		final float hue = h / 60000;
		final float light = (l / 1000) / 100.0f;
		final float sat = (s / 1000) / 100.0f;
		// m1 and m2 are the low and high channel levels of the usual HSL-to-RGB conversion. With
		// l=0.5 and s=1.0, m2=1.0 and m1=0.0.
		final float m2 = light < 0.5 ? light * (1 + sat) : light + sat - light * sat;
		final float m1 = 2 * light - m2;

		final float r, g, b;
		// A saturation of zero gives gray from lightness alone, scaled by 256 and capped at 255.
		// For example l=100000 gives 256, which is capped to 255.
		if (0 == s)
		{
			int gray = Math.min(255, (int) ((l / 1000) / 100.0f * 256));
			return new RgbColor(Color.rgb(gray, gray, gray));
		}
		else
		{
			// Each channel samples the hue a third of a turn apart, and each sample is wrapped
			// back into 0..1.
			float hueFraction = hue / 360.0f;
			float tR = hueFraction + 0.33333333333333333333333333333333f;
			float tG = hueFraction;
			float tB = hueFraction - 0.33333333333333333333333333333333f;
			if (tR < 0)
			{
				tR += 1.0f;
			}
			if (hueFraction < 0)
			{
				tG += 1.0f;
			}
			if (tB < 0)
			{
				tB += 1.0f;
			}

			if (tR > 1)
			{
				tR -= 1.0f;
			}
			if (tG > 1)
			{
				tG -= 1.0f;
			}
			if (tB > 1)
			{
				tB -= 1.0f;
			}

			// Each channel follows a piecewise ramp: it rises from m1 to m2 over the first sixth,
			// holds at m2 until one half, falls back over the next sixth, and stays at m1 after
			// that. For h=0, s=100000, l=50000: tR=1/3 gives r=1, tG=0 gives g=0, and tB wraps to
			// about 2/3 and lands at 0. The result is pure red.
			if (tR < 0.16666666666666666666666666666667f)
			{
				r = m1 + (m2 - m1) * 6.0f * tR;
			}
			else if (tR >= 0.16666666666666666666666666666667f && tR < 0.5)
			{
				r = m2;
			}
			else if (0.5 <= tR && tR < 0.66666666666666666666666666666667f)
			{
				r = m1 + (m2 - m1) * 6.0f * (0.66666666666666666666666666666667f - tR);
			}
			else
			{
				r = m1;
			}

			if (tG < 0.16666666666666666666666666666667f)
			{
				g = m1 + (m2 - m1) * 6.0f * tG;
			}
			else if (tG >= 0.16666666666666666666666666666667f && tG < 0.5)
			{
				g = m2;
			}
			else if (0.5 <= tG && tG < 0.66666666666666666666666666666667f)
			{
				g = m1 + (m2 - m1) * 6.0f * (0.66666666666666666666666666666667f - tG);
			}
			else
			{
				g = m1;
			}

			if (tB < 0.16666666666666666666666666666667f)
			{
				b = m1 + (m2 - m1) * 6.0f * tB;
			}
			else if (tB >= 0.16666666666666666666666666666667f && tB < 0.5)
			{
				b = m2;
			}
			else if (0.5 <= tB && tB < 0.66666666666666666666666666666667f)
			{
				b = m1 + (m2 - m1) * 6.0f * (0.66666666666666666666666666666667f - tB);
			}
			else
			{
				b = m1;
			}
			// Channels are truncated, not rounded, on the way to 0–255.
			return new RgbColor(Color.rgb((int) (r * 255), (int) (g * 255), (int) (b * 255)));
		}
	}

	/**
	 * Repeats the conversion above step by step, then attaches the given transforms to the
	 * resulting color.
	 */
	public static Color2 fromHsl(int h, int s, int l, ImmutableList transforms)
	{
		final float hue = h / 60000;
		final float light = (l / 1000) / 100.0f;
		final float sat = (s / 1000) / 100.0f;
		final float m2 = light < 0.5 ? light * (1 + sat) : light + sat - light * sat;
		final float m1 = 2 * light - m2;

		final float r, g, b;
		if (0 == s)
		{
			int gray = Math.min(255, (int) ((l / 1000) / 100.0f * 256));
			return new RgbColor(Color.rgb(gray, gray, gray), transforms);
		}
		else
		{
			float hueFraction = hue / 360.0f;
			float tR = hueFraction + 0.33333333333333333333333333333333f;
			float tG = hueFraction;
			float tB = hueFraction - 0.33333333333333333333333333333333f;
			if (tR < 0)
			{
				tR += 1.0f;
			}
			if (hueFraction < 0)
			{
				tG += 1.0f;
			}
			if (tB < 0)
			{
				tB += 1.0f;
			}

			if (tR > 1)
			{
				tR -= 1.0f;
			}
			if (tG > 1)
			{
				tG -= 1.0f;
			}
			if (tB > 1)
			{
				tB -= 1.0f;
			}

			if (tR < 0.16666666666666666666666666666667f)
			{
				r = m1 + (m2 - m1) * 6.0f * tR;
			}
			else if (tR >= 0.16666666666666666666666666666667f && tR < 0.5)
			{
				r = m2;
			}
			else if (0.5 <= tR && tR < 0.66666666666666666666666666666667f)
			{
				r = m1 + (m2 - m1) * 6.0f * (0.66666666666666666666666666666667f - tR);
			}
			else
			{
				r = m1;
			}

			if (tG < 0.16666666666666666666666666666667f)
			{
				g = m1 + (m2 - m1) * 6.0f * tG;
			}
			else if (tG >= 0.16666666666666666666666666666667f && tG < 0.5)
			{
				g = m2;
			}
			else if (0.5 <= tG && tG < 0.66666666666666666666666666666667f)
			{
				g = m1 + (m2 - m1) * 6.0f * (0.66666666666666666666666666666667f - tG);
			}
			else
			{
				g = m1;
			}

			if (tB < 0.16666666666666666666666666666667f)
			{
				b = m1 + (m2 - m1) * 6.0f * tB;
			}
			else if (tB >= 0.16666666666666666666666666666667f && tB < 0.5)
			{
				b = m2;
			}
			else if (0.5 <= tB && tB < 0.66666666666666666666666666666667f)
			{
				b = m1 + (m2 - m1) * 6.0f * (0.66666666666666666666666666666667f - tB);
			}
			else
			{
				b = m1;
			}
			return new RgbColor(Color.rgb((int) (r * 255), (int) (g * 255), (int) (b * 255)), transforms);
		}
	}

	public static Color2 fromSchemeColor(SystemColor sysColor)
	{
		return new SysColor(sysColor);
	}

	public static Color2 fromSchemeColor(SystemColor sysColor, ImmutableList transforms)
	{
		return new SysColor(sysColor, transforms);
	}

	public static Color2 fromSchemeColor(ThemeColor schemeColor)
	{
		return new SchemeColor(schemeColor);
	}

	public static Color2 fromSchemeColor(ThemeColor schemeColor, ImmutableList transforms)
	{
		return new SchemeColor(schemeColor, transforms);
	}

	public static Color2 fromPreset(PresetColorValue preset)
	{
		return new PresetColor(preset);
	}

	public static Color2 fromPreset(PresetColorValue preset, ImmutableList transforms)
	{
		return new PresetColor(preset, transforms);
	}

	/**
	 * Only AutoColor overrides this to return true.
	 */
	public boolean isAuto()
	{
		return false;
	}

	/**
	 * The transforms are applied in list order, each one taking the previous output. Reordering
	 * the list can change the final color. Every list element must be a ColorTransform, or the
	 * cast throws.
	 */
	public final int toArgb(ColorScheme cs)
	{
		int color = resolve(cs);
		if (transforms != null)
		{
			for (int i = 0; i < transforms.size(); i++)
			{
				color = ((ColorTransform) transforms.get(i)).transform(color);
			}
		}
		return color;
	}

	/**
	 * Gives the base ARGB before transforms. It may consult the scheme, as theme colors do.
	 */
	protected abstract int resolve(ColorScheme cs);
}
