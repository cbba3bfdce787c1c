/*
 * Holds a partial set of character formats keyed by FormatName, with every value stored as an
 * Integer and booleans as 1 or 0. set fills every key from one Span, intersect then removes each
 * key on which a further span differs, and getSpanProps turns only the keys still present into
 * SpanProperties. A missing key makes getSpanProps leave that property out and makes each isX
 * reader return its default.
 */
package com.lanrobex.office.word.view;

import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.content.Span;

import java.util.HashMap;
import java.util.Map;

public class FontFormatSet
{
	public static enum FormatName
	{
		FONT_SIZE, FONT_ID, BOLD, ITALIC, BASELINE, TEXT_COLOR, BACK_COLOR, STRIKETHROUGH, SMALL_CAPS, ALL_CAPS, TEXT_DECORATION, UNDERLINE_TYPE,UNDERLINE_COLOR
	}

	/**
	 * Evaluates to -16777216; getSpanProps writes it as ColorProperty.AUTOCOLOR for text,
	 * background and underline colors.
	 */
	static public final int COLOR_AUTO = (-1 - 0x00FFFFFF);

	/**
	 * Readers treat any stored value above zero as true, so a boolean read of an int format checks
	 * only whether it is positive.
	 */
	private final Map<FormatName, Integer> mValues = new HashMap<FontFormatSet.FormatName, Integer>();

	/**
	 * Builds a new map with the same entries; the Integer values are immutable, so later puts on
	 * either set leave the other alone.
	 */
	public FontFormatSet copySpan()
	{
		final FontFormatSet result = new FontFormatSet();

		for (FormatName format : mValues.keySet())
		{
			result.mValues.put(format, mValues.get(format));
		}

		return result;
	}

	public boolean isItalic(boolean defValue)
	{
		return contains(FormatName.ITALIC) ? getBool(FormatName.ITALIC) : defValue;
	}

	public boolean isBold(boolean defValue)
	{
		return contains(FormatName.BOLD) ? getBool(FormatName.BOLD) : defValue;
	}

	public boolean isSuperscript(boolean defValue)
	{
		// BASELINE codes as written by set: 0 normal, 1 superscript, 2 subscript.
		return contains(FormatName.BASELINE) ? 1 == getInt(FormatName.BASELINE) : defValue;
	}

	public boolean isSubscript(boolean defValue)
	{
		return contains(FormatName.BASELINE) ? 2 == getInt(FormatName.BASELINE) : defValue;
	}

	public boolean isUnderline(boolean defValue)
	{
		// Any positive underline type counts as underlined.
		return contains(FormatName.UNDERLINE_TYPE) ? getInt(FormatName.UNDERLINE_TYPE) > 0 : defValue;
	}

	public boolean isSingleStrikethrough(boolean defValue)
	{
		// STRIKETHROUGH holds span.rawStrikethrough() as is; 1 reads as single and 2 as double.
		return contains(FormatName.STRIKETHROUGH) ? 1 == getInt(FormatName.STRIKETHROUGH) : defValue;
	}

	public boolean isDoubleStrikethrough(boolean defValue)
	{
		return contains(FormatName.STRIKETHROUGH) ? 2 == getInt(FormatName.STRIKETHROUGH) : defValue;
	}
	public boolean isSmallCaps(boolean defValue)
	{
		return contains(FormatName.SMALL_CAPS) ? getBool(FormatName.SMALL_CAPS) : defValue;
	}

	public boolean isAllCaps(boolean defValue)
	{
		return contains(FormatName.ALL_CAPS) ? getBool(FormatName.ALL_CAPS) : defValue;
	}

	public boolean isOutline(boolean defValue)
	{
		// TEXT_DECORATION codes from set: 4 outline, 2 emboss, 0 neither; outline wins when a span
		// has both.
		return contains(FormatName.TEXT_DECORATION) ? (getInt(FormatName.TEXT_DECORATION) == 4) : defValue;
	}

	public boolean isEmboss(boolean defValue)
	{
		return contains(FormatName.TEXT_DECORATION) ? getInt(FormatName.TEXT_DECORATION) ==2 : defValue;
	}

	public boolean contains(FormatName formatName)
	{
		return mValues.containsKey(formatName);
	}

	public void putInt(FormatName formatName, int value)
	{
		mValues.put(formatName, value);
	}

	public void putBool(FormatName formatName, boolean value)
	{
		mValues.put(formatName, toInt(value));
	}

	public void remove(FormatName formatName)
	{
		mValues.remove(formatName);
	}

	public int getInt(FormatName formatName)
	{
		// Unboxing throws NullPointerException when the key is absent, so call contains first, as
		// the isX readers do.
		return mValues.get(formatName);
	}

	public boolean getBool(FormatName formatName)
	{
		return toBool(mValues.get(formatName));
	}

	public void set(Span span)
	{
		// Size is kept in pixels rounded to int; getSpanProps converts it back, so a round trip
		// can differ by rounding.
		int fontSize= Math.round(UnitUtils.defaultTextSizeToPixels(span.rawTextSize()));
		mValues.put(FormatName.FONT_SIZE, fontSize);
		mValues.put(FormatName.FONT_ID, span.fontId());
		mValues.put(FormatName.BOLD, toInt(span.bold()));
		mValues.put(FormatName.ITALIC, toInt(span.italic()));
		mValues.put(FormatName.UNDERLINE_TYPE, span.underlineType());
		mValues.put(FormatName.UNDERLINE_COLOR, span.underlineColor());
		int baseline = 0;
		if (span.superscript())
		{
			baseline = 1;
		}
		else if (span.subscript())
		{
			baseline = 2;
		}
		mValues.put(FormatName.BASELINE, baseline);
		mValues.put(FormatName.TEXT_COLOR, span.rawTextColor());
		mValues.put(FormatName.BACK_COLOR, span.rawBackColor());
		mValues.put(FormatName.STRIKETHROUGH, span.rawStrikethrough());
		mValues.put(FormatName.SMALL_CAPS, toInt(span.smallCaps()));
		mValues.put(FormatName.ALL_CAPS, toInt(span.allCaps()));
		int textDecoration = 0;
		if (span.outline())
		{
			textDecoration  = 4;
		}else if (span.emboss())
		{
			textDecoration=2;
		}
		mValues.put(FormatName.TEXT_DECORATION, textDecoration);
	}

	/**
	 * Keeps only formats this set and the span agree on. Example: after set with a bold span,
	 * intersect with a non-bold span removes BOLD, and any later intersect leaves it out too,
	 * because a missing key is always removed.
	 */
	public void intersect(Span span)
	{
		final FontFormatSet newValues = new FontFormatSet();
		newValues.set(span);

		for (FormatName intName : new FormatName[] { FormatName.FONT_SIZE, FormatName.FONT_ID, FormatName.BASELINE,
				FormatName.TEXT_COLOR, FormatName.BACK_COLOR, FormatName.TEXT_DECORATION })
		{
			if (!contains(intName) || getInt(intName) != newValues.getInt(intName))
			{
				remove(intName);
			}
		}

		// Compared through getBool, so STRIKETHROUGH values 1 and 2 both count as true and the
		// current value is kept.
		for (FormatName boolName : new FormatName[] { FormatName.BOLD, FormatName.ITALIC, FormatName.STRIKETHROUGH,FormatName.SMALL_CAPS,FormatName.ALL_CAPS})
		{
			if (!contains(boolName) || getBool(boolName) != newValues.getBool(boolName))
			{
				remove(boolName);
			}
		}

		// Underline is compared only as on or off, so two different positive types keep the
		// current one; its color is dropped with it and is not compared otherwise.
		if (!contains(FormatName.UNDERLINE_TYPE) || getBool(FormatName.UNDERLINE_TYPE) != newValues.getBool(FormatName.UNDERLINE_TYPE))
		{
			remove(FormatName.UNDERLINE_TYPE);
			remove(FormatName.UNDERLINE_COLOR);
		}
	}

	/**
	 * Writes a property only for keys still present, leaving the rest unset.
	 */
	public SpanProperties getSpanProps()
	{
		final SpanProperties result = new SpanProperties();

		if (contains(FormatName.FONT_SIZE))
		{
			int fontsize=getInt(FormatName.FONT_SIZE);
			fontsize = UnitUtils.defaultPixelsToTextSize(fontsize);
			result.setProperty(SpanProperties.Size, IntProperty.create(fontsize));
		}
		if (contains(FormatName.FONT_ID))
		{
			result.setProperty(SpanProperties.FontName, IntProperty.create(getInt(FormatName.FONT_ID)));
		}
		if (contains(FormatName.BOLD))
		{
			result.setProperty(SpanProperties.Bold, BooleanProperty.create(getBool(FormatName.BOLD)));
		}
		if (contains(FormatName.ITALIC))
		{
			result.setProperty(SpanProperties.Italic, BooleanProperty.create(getBool(FormatName.ITALIC)));
		}
		if (contains(FormatName.BASELINE))
		{
			result.setProperty(SpanProperties.Baseline, IntProperty.create(getInt(FormatName.BASELINE)));
		}
		if (contains(FormatName.TEXT_COLOR))
		{
			final int color = getInt(FormatName.TEXT_COLOR);
			result.setProperty(SpanProperties.Color,
					color == COLOR_AUTO ? ColorProperty.AUTOCOLOR : ColorProperty.create(color));
		}
		if (contains(FormatName.BACK_COLOR))
		{
			final int color = getInt(FormatName.BACK_COLOR);
			result.setProperty(SpanProperties.BackColor,
					color == COLOR_AUTO ? ColorProperty.AUTOCOLOR : ColorProperty.create(color));
			// ShadePattern is set to 1 whenever a background color is written.
			result.setProperty(SpanProperties.ShadePattern, IntProperty.create(1));
		}
		if (contains(FormatName.STRIKETHROUGH))
		{
			result.setProperty(SpanProperties.StrikeThrough, IntProperty.create(getInt(FormatName.STRIKETHROUGH)));
		}
		if (contains(FormatName.SMALL_CAPS))
		{
			result.setProperty(SpanProperties.SmallCaps, BooleanProperty.create(getBool(FormatName.SMALL_CAPS)));
		}
		if (contains(FormatName.ALL_CAPS))
		{
			result.setProperty(SpanProperties.AllCaps, BooleanProperty.create(getBool(FormatName.ALL_CAPS)));
		}
		if (contains(FormatName.TEXT_DECORATION))
		{
			result.setProperty(SpanProperties.TextDecoration,IntProperty.create( getInt(FormatName.TEXT_DECORATION)));
		}
		if (contains(FormatName.UNDERLINE_TYPE))
		{
			result.setProperty(SpanProperties.Underline, IntProperty.create(getInt(FormatName.UNDERLINE_TYPE)));
			if (contains(FormatName.UNDERLINE_COLOR))
			{

				final int color = getInt(FormatName.UNDERLINE_COLOR);
				result.setProperty(SpanProperties.UnderlineColor,
				color == COLOR_AUTO ? ColorProperty.AUTOCOLOR : ColorProperty.create(color));
			}
		}
		return result;
	}

	@Override
	public int hashCode()
	{
		int prime = 31;
		int result = 1;
		result = prime * result + ((mValues == null) ? 0 : mValues.hashCode());
		return result;
	}

	/**
	 * Two sets are equal when their maps hold the same keys and values, and hashCode uses the same
	 * map, so they stay consistent.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FontFormatSet other = (FontFormatSet) obj;
		if (mValues == null)
		{
			if (other.mValues != null)
				return false;
		}
		else if (!mValues.equals(other.mValues))
			return false;
		return true;
	}

	private static int toInt(boolean value)
	{
		return value ? 1 : 0;
	}

	private static boolean toBool(int value)
	{
		return value > 0;
	}
}
