/*
 * Models a document color as one of four kinds: a literal ARGB value, a preset, a system color or
 * a theme scheme slot. Each kind can carry an immutable list of color filters. Static factories
 * turn raw inputs (packed ARGB, percentage RGB, fixed-point HSL, enum indices) into the matching
 * subclass. A caller resolves a color by calling getARGB with a ColorScheme: the subclass supplies
 * the base value through getARGBImpl, then the filters run, with any alpha filter saved for last.
 * Scheme colors look up their slot in the scheme and resolve it the same way, so the slot's own
 * filters apply before the referencing color's filters.
 */
package com.lanrobex.office.wio.docmodel.color;

import android.graphics.Color;

import com.lanrobex.office.powerpoint.ISystemColorProvider;
import com.lanrobex.office.wio.docmodel.color.filter.AlphaColorFilter;
import com.lanrobex.office.wio.docmodel.color.filter.ColorFilter;
import com.lanrobex.office.wio.docmodel.properties.Property;

import java.util.ArrayList;
import java.util.List;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public abstract class ColorPropertyExt extends Property
{
	private static final long serialVersionUID = 3631971945637754012L;

	/**
	 * 透明
	 */
	public static final ColorPropertyExt TRANSPARENT = formRGBBase(0);
	/**
	 * 黑色
	 */
	public static final ColorPropertyExt DARK = formRGBBase(0xFF << 24);
	/**
	 * Opaque red and white; like TRANSPARENT (0) and DARK (0xFF000000, opaque black) these are
	 * shared ARGB instances with no filter list.
	 */
	public static final ColorPropertyExt Red = formRGBBase(0xFFFF0000);
	public static final ColorPropertyExt White = formRGBBase(0xFFFFFFFF);

	/**
	 * 过滤器类型。
	 */
	private ImmutableList<? extends ColorFilter> filterList;

	/**
	 * RGB百分比色彩，各分量先除以1000000。
	 * 
	 * @param r
	 * @param g
	 * @param b
	 * @return
	 */
	public static ColorPropertyExt formRGBPercentageBase(int r, int g, int b)
	{
		// Each component is integer-divided by 1000000 before packing, so fractions are truncated:
		// r = 255000000 gives 255, and anything under 1000000 gives 0. Color.rgb always yields an
		// opaque color.
		int base = 1000000;
		return new ARGBColorProperty(ARGBColorProperty.ColorType.RgbColorModelPercentage,
				Color.rgb(r / base, g / base, b / base));
	}

	/**
	 * Same conversion as the three-argument form; the filters are only stored here and run when
	 * getARGB resolves the color.
	 */
	public static ColorPropertyExt formRGBPercentageBase(int r, int g, int b, ImmutableList<? extends ColorFilter> colorTransformList)
	{
		int base = 1000000;
		return new ARGBColorProperty(ARGBColorProperty.ColorType.RgbColorModelPercentage,
				Color.rgb(r / base, g / base, b / base), colorTransformList);
	}

	/**
	 * ARGB色彩空间，色彩属性参数。
	 * 
	 * @param rgb
	 *            ARGB。
	 */
	public static ColorPropertyExt formRGBBase(int rgb)
	{
		// All four bytes are unpacked and repacked through Color.argb, so the top byte survives as
		// alpha: 0x80FF0000 stays half-transparent red, and 0 gives fully transparent black.
		return new ARGBColorProperty(ARGBColorProperty.ColorType.RgbColorModelHex, Color.argb(
				(rgb >> 24) & 0xFF, (rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF));
	}

	/**
	 * ARGB色彩空间，色彩属性参数。
	 * 
	 * @param rgb
	 *            RGB。
	 * @param filterList
	 *            过滤器列表。
	 */
	public static ColorPropertyExt formRGBBase(int rgb, @Nullable ImmutableList<? extends ColorFilter> filterList)
	{
		// Unlike the single-argument form this uses Color.rgb, which drops the top byte:
		// 0x00FF0000 and 0x80FF0000 both become opaque 0xFFFF0000 before any filter runs.
		return new ARGBColorProperty(ARGBColorProperty.ColorType.RgbColorModelHex, Color.rgb(
				(rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF), filterList);
	}

	/**
	 * ARGB色彩空间，色彩属性参数。
	 * 
	 * @param alpha
	 *            Alpha，0到255。
	 * @param rgb
	 *            ARGB。
	 */
	public static ColorPropertyExt formRGBBase(int alpha,int rgb)
	{
		ColorPropertyExt ex =  formRGBBase(rgb);
		// Maps alpha 0..255 onto 0..100000: 255 gives 100000, and 128 gives 12800000 / 255.0 =
		// 50196.07, truncated to 50196. The int product is at most 25500000, far inside int range.
		AlphaColorFilter c =  new AlphaColorFilter((int) ((alpha *1000 * 100) /255.0));
		// The instance was just built without filters, so after this line the list holds only the
		// alpha filter.
		ex.filterList = ImmutableList.of(c);
		return ex;
	}

	/**
	 * HSL色彩。
	 * 
	 * @param hue
	 *            色彩。单位60000分之一度
	 * @param saturation
	 *            饱和度。单位十万分之一
	 * @param lumination
	 *            亮度。单位十万分之一
	 * @return 色彩。
	 */
	public static ColorPropertyExt fromHSL(int hue, int saturation, int lumination)
	{
		// Zero saturation is a gray, with every channel equal to lightness scaled to 0..255:
		// lumination 50000 gives 0.5 * 255 = 127.5, truncated to 127.
		if(saturation == 0)
		{
			int tmp = (int)(lumination/1000 / 100.0f * 255.0f);
			return new ARGBColorProperty(ARGBColorProperty.ColorType.HslColor, Color.rgb(tmp, tmp, tmp));
		}

		float tr, tg, tb;
		// hue/60000 is integer division, so the hue is cut to whole degrees before becoming a
		// float. The /1000 steps below cut lightness and saturation to whole percent in the same
		// way: 50000 becomes 0.5 and 12345 becomes 0.12.
		float h = hue/60000;
		float L = lumination/1000 / 100.0f;
		float s = saturation / 1000 / 100.0f;
		float q = 0;
		// q is the top of the channel range and p (below) the bottom, placed symmetrically around
		// L. With L = 0.5 and s = 1 the else branch gives q = 1 and p = 0.
		if(L < 0.5)
		{
			q = L * (1 + s);
		}
		else
		{
			q = L + s - (L * s);
		}

		float p = 2 * L - q;
		float l = 1/3.0f;

		// Turns degrees into a fraction of a full turn; red, green and blue sample that turn at
		// offsets +1/3, 0 and -1/3.
		h = h/360;

		tr = h + l;
		tg = h;
		tb = h - l;

		// Wraps each shifted hue back into 0..1 so that the piecewise ramp below can be applied to
		// it.
		if(tr < 0)
		{
			tr += 1;
		}
		if(tg < 0)
		{
			tg += 1;
		}
		if(tb < 0)
		{
			tb += 1;
		}

		if(tr > 1)
		{
			tr -= 1;
		}
		if(tg > 1)
		{
			tg -= 1;
		}
		if(tb > 1)
		{
			tb -= 1;
		}

		// Each channel follows a piecewise ramp: it rises from p to q below 1/6, stays at q up to
		// 1/2, falls back toward p before 2/3, and is p beyond that. Trace for hue 0, full
		// saturation and L = 0.5: tr = 1/3 gives q = 1 (255), tg = 0 gives p = 0, and tb wraps to
		// about 2/3 and yields 0, so the result is opaque red.
		if(tr < 1 / 6.0f)
		{
			tr = p + (q - p) * 6 * tr;
		}
		else if(tr >= 1 / 6.0f && tr <= 0.5f)
		{
			tr = q;
		}
		else if(0.5f < tr && tr < 2 / 3.0f)
		{
			tr = p + (q - p) * 6 * (2 / 3.0f - tr);
		}
		else
		{
			tr = p;
		}

		if(tg < 1 / 6.0f)
		{
			tg = p + (q - p) * 6 * tg;
		}
		else if(tg >= 1 / 6.0f && tg <= 0.5f)
		{
			tg = q;
		}
		else if(0.5f < tg && tg < 2 / 3.0f)
		{
			tg = p + (q - p) * 6 * (2 / 3.0f - tg);
		}
		else
		{
			tg = p;
		}

		if(tb < 1 / 6.0f)
		{
			tb = p + (q - p) * 6 * tb;
		}
		else if(tb >= 1 / 6.0f && tb <= 0.5f)
		{
			tb = q;
		}
		else if(0.5f < tb && tb < 2 / 3.0f)
		{
			tb = p + (q - p) * 6 * (2 / 3.0f - tb);
		}
		else
		{
			tb = p;
		}
		// Channels are truncated, not rounded, to 0..255, and Color.rgb makes the result opaque;
		// HslColor only records the source model.
		return new ARGBColorProperty(ARGBColorProperty.ColorType.HslColor,
				Color.rgb((int) (tr * 255), (int) (tg * 255), (int) (tb * 255)));
	}

	/**
	 * HSL色彩。
	 * 
	 * @param hue
	 *            色彩。单位60000分之一度
	 * @param saturation
	 *            饱和度。单位十万分之一
	 * @param lumination
	 *            亮度。单位十万分之一
	 * @param filterList
	 *            过滤器列表。
	 * @return 色彩。
	 */
	public static ColorPropertyExt fromHSL(int hue, int saturation, int lumination,
			ImmutableList<? extends ColorFilter> filterList)
	{
		// The HSL conversion is the same as in the three-argument form, step for step. The only
		// difference is that filterList is attached to the result, in the gray case too.
		if(saturation == 0)
		{
			int tmp = (int)(lumination/1000 / 100.0f * 255.0f);
			return new ARGBColorProperty(ARGBColorProperty.ColorType.HslColor, Color.rgb(tmp, tmp, tmp), filterList);
		}

		float tr, tg, tb;
		float h = hue/60000;
		float L = lumination/1000 / 100.0f;
		float s = saturation / 1000 / 100.0f;
		float q = 0;
		if(L < 0.5)
		{
			q = L * (1 + s);
		}
		else
		{
			q = L + s - (L * s);
		}

		float p = 2 * L - q;
		float l = 1/3.0f;

		h = h/360;

		tr = h + l;
		tg = h;
		tb = h - l;

		if(tr < 0)
		{
			tr += 1;
		}
		if(tg < 0)
		{
			tg += 1;
		}
		if(tb < 0)
		{
			tb += 1;
		}

		if(tr > 1)
		{
			tr -= 1;
		}
		if(tg > 1)
		{
			tg -= 1;
		}
		if(tb > 1)
		{
			tb -= 1;
		}

		if(tr < 1 / 6.0f)
		{
			tr = p + (q - p) * 6 * tr;
		}
		else if(tr >= 1 / 6.0f && tr <= 0.5f)
		{
			tr = q;
		}
		else if(0.5f < tr && tr < 2 / 3.0f)
		{
			tr = p + (q - p) * 6 * (2 / 3.0f - tr);
		}
		else
		{
			tr = p;
		}

		if(tg < 1 / 6.0f)
		{
			tg = p + (q - p) * 6 * tg;
		}
		else if(tg >= 1 / 6.0f && tg <= 0.5f)
		{
			tg = q;
		}
		else if(0.5f < tg && tg < 2 / 3.0f)
		{
			tg = p + (q - p) * 6 * (2 / 3.0f - tg);
		}
		else
		{
			tg = p;
		}

		if(tb < 1 / 6.0f)
		{
			tb = p + (q - p) * 6 * tb;
		}
		else if(tb >= 1 / 6.0f && tb <= 0.5f)
		{
			tb = q;
		}
		else if(0.5f < tb && tb < 2 / 3.0f)
		{
			tb = p + (q - p) * 6 * (2 / 3.0f - tb);
		}
		else
		{
			tb = p;
		}
		return new ARGBColorProperty(ARGBColorProperty.ColorType.HslColor,
				Color.rgb((int) (tr * 255), (int) (tg * 255), (int) (tb * 255)), filterList);
	}

	/**
	 * sysClr 色彩。
	 * 
	 * @param index
	 *            色彩。
	 * @return 色彩。
	 */
	public static ColorPropertyExt fromSystemColor(ISystemColorProvider.SystemColorEnum index)
	{
		// No last-used color is recorded, so resolving this property yields 0, the fully
		// transparent value.
		return new SystemColorProperty(index, null);
	}

	/**
	 * sysClr 色彩。
	 * 
	 * @param index
	 *            色彩。
	 * @param filterList
	 *            过滤器列表。
	 * @return 色彩。
	 */
	public static ColorPropertyExt fromSystemColor(ISystemColorProvider.SystemColorEnum index,
			ImmutableList<? extends ColorFilter> filterList)
	{
		return new SystemColorProperty(index, null, filterList);
	}

	/**
	 * schemeClr 色彩。
	 * 
	 * @param index
	 *            色彩。
	 * @return 色彩。
	 */
	public static ColorPropertyExt fromColorScheme(ColorScheme.ColorSchemeEnum index)
	{
		// The index is resolved only when getARGB is called with a ColorScheme, so the same
		// property follows whatever scheme it is rendered against.
		return new SchemeColorProperty(index);
	}

	/**
	 * schemeClr 色彩。
	 * 
	 * @param index
	 *            色彩。
	 * @param filterList
	 *            过滤器列表。
	 * @return 色彩。
	 */
	public static ColorPropertyExt fromColorScheme(ColorScheme.ColorSchemeEnum index,
			ImmutableList<? extends ColorFilter> filterList)
	{
		return new SchemeColorProperty(index, filterList);
	}

	/**
	 * 预色彩。
	 * 
	 * @param presetColor
	 *            预色彩。
	 * @return 色彩。
	 */
	public static ColorPropertyExt fromPresetColor(PresetColorEnum presetColor)
	{
		// Presets ignore the scheme; their value comes from the enum itself.
		return new PresetColorProperty(presetColor);
	}

	/**
	 * 预色彩。
	 * 
	 * @param presetColor
	 *            预色彩。
	 * @param filterList
	 *            过滤器列表。
	 * @return 色彩。
	 */
	public static ColorPropertyExt fromPresetColor(PresetColorEnum presetColor,
			ImmutableList<? extends ColorFilter> filterList)
	{
		return new PresetColorProperty(presetColor, filterList);
	}

	/**
	 * Leaves the filter list null, which getARGB treats as no filtering.
	 */
	public ColorPropertyExt()
	{

	}

	public ColorPropertyExt(ImmutableList<? extends ColorFilter> filterList)
	{
		this.filterList = filterList;
	}

	/**
	 * 根据算法获得色彩值（已变换）。
	 * 
	 * @param colorScheme
	 *            色彩。
	 * @return ARGB。
	 */
	public int getARGB(ColorScheme colorScheme)
	{
		// Non-alpha filters run in list order on the base color; an alpha filter is held back and
		// applied once, after all the others. If several alpha filters are present, only the last
		// one in the list takes effect, because each one replaces the one held before it. A null
		// list returns the base color unchanged.
		int color = getARGBImpl(colorScheme);
		if(this.filterList != null)
		{
			AlphaColorFilter alphaColorFilter = null;
			for (int i = 0; i < this.filterList.size(); i++)
			{
				// Alpha 过滤器最后单独应用
				ColorFilter filter = this.filterList.get(i);
				if(AlphaColorFilter.class.isInstance(filter))
					alphaColorFilter = (AlphaColorFilter) filter;
				else
					color = filter.filter(color);
			}
			if(alphaColorFilter != null)
				color = alphaColorFilter.filter(color);
			return color;
		}
		else
			return color;
	}

	/**
	 * Subclasses return the unfiltered base ARGB, and getARGB layers the filters on top, so an
	 * implementation must not apply them itself.
	 */
	protected abstract int getARGBImpl(ColorScheme colorScheme);

	@Override
	public abstract ColorPropertyExt clone() throws CloneNotSupportedException;

	@Override
	public abstract String toString();

	/**
	 * Null when the property was built without filters; clones always carry a non-null list, which
	 * may be empty.
	 */
	@Nullable
	public ImmutableList<? extends ColorFilter> getColorFilters()
	{
		return this.filterList;
	}

	/**
	 * 色彩值类库，基本值。
	 * 
	 */
	public static class ARGBColorProperty extends ColorPropertyExt
	{
		private static final long serialVersionUID = 1L;
		/**
		 * Records which color model the value was given in; it does not change what getARGB
		 * returns, but equals does compare it.
		 */
		private ColorType colorType;
		private int color;

		public enum ColorType
		{
			RgbColorModelPercentage, HslColor, RgbColorModelHex
		}

		/**
		 * 色彩值类库，基本值。
		 * 
		 * @param colorType
		 *            值类型。
		 * @param color
		 *            色彩。
		 */
		ARGBColorProperty(ColorType colorType, int color)
		{
			this(colorType, color, null);
		}

		/**
		 * 色彩值类库，基本值。
		 * 
		 * @param colorType
		 *            值类型。
		 * @param color
		 *            色彩。
		 * @param filterList
		 *            过滤器列表。
		 */
		ARGBColorProperty(ColorType colorType, int color, ImmutableList<? extends ColorFilter> filterList)
		{
			super(filterList);
			this.colorType = colorType;
			this.color = color;
		}

		/**
		 * 根据算法获得色彩值。
		 * 
		 * @return ARGB。
		 */
		@Override
		protected int getARGBImpl(ColorScheme schemeColors)
		{
			return this.color;
		}

		public ColorType getRecommendColorType()
		{
			return this.colorType;
		}

		public int getColorPresentValue()
		{
			return this.color;
		}

		@Override
		public boolean equals(Property another)
		{
			// Equality covers only the packed value and the color type; filter lists are not
			// compared, so two colors that differ only in filters count as equal.
			if(!ARGBColorProperty.class.isInstance(another))
				return false;
			ARGBColorProperty ncp = (ARGBColorProperty) another;
			if(ncp.color != this.color || ncp.colorType != this.colorType)
				return false;
			return true;
		}

		@Override
		public ARGBColorProperty clone() throws CloneNotSupportedException
		{
			int color = this.color;
			ColorType colorType = this.colorType;
			// Filters are cloned one by one so that the copy shares no filter object with the
			// source; a null list becomes an empty immutable list.
			List<ColorFilter> lst = new ArrayList<ColorFilter>();
			ImmutableList<? extends ColorFilter> filterList = this.getColorFilters();
            if (filterList != null)
            {
                for (int i = 0; i < filterList.size(); ++i)
                {
                    lst.add(filterList.get(i).clone());
                }
            }
			return new ARGBColorProperty(colorType, color, ImmutableList.copyOf(lst));
		}

		public String toString()
		{
			
			StringBuilder sb = new StringBuilder();
			sb.append("( 0x");
			// Integer.toHexString drops leading zeros and prints alpha first: opaque red prints as
			// ( 0xffff0000 ) and TRANSPARENT as ( 0x0 ).
			sb.append(Integer.toHexString(this.color));
			sb.append(" )");
			return sb.toString();
		}
	}

	/**
	 * 预色彩值类库。
	 * 
	 */
	public static class PresetColorProperty extends ColorPropertyExt
	{
		private static final long serialVersionUID = 1L;
		private PresetColorEnum preset;

		/**
		 * 预色彩值类库。
		 * 
		 * @param preset
		 *            预色彩。
		 */
		PresetColorProperty(PresetColorEnum preset)
		{
			this(preset, null);
		}

		/**
		 * 预色彩值类库。
		 * 
		 * @param preset
		 *            预色彩。
		 * @param filterList
		 *            过滤器列表。
		 */
		PresetColorProperty(PresetColorEnum preset, ImmutableList<? extends ColorFilter> filterList)
		{
			super(filterList);
			this.preset = preset;
		}

		/**
		 * 获得预色彩。
		 * 
		 * @return 预色彩。
		 */
		public PresetColorEnum getPresetColor()
		{
			return this.preset;
		}

		/**
		 * 根据算法获得色彩值。
		 * 
		 * @param schemeColors
		 *            色彩。
		 * @return ARGB。
		 */
		@Override
		protected int getARGBImpl(ColorScheme schemeColors)
		{
			// The scheme argument is unused.
			return this.preset.getARGB();
		}

		@Override
		public boolean equals(Property another)
		{
			if(!PresetColorProperty.class.isInstance(another))
			{
				return false;
			}
			PresetColorProperty ncp = (PresetColorProperty) another;
			if(ncp.preset != this.preset)
			{
				return false;
			}
			return true;
		}

		@Override
		public PresetColorProperty clone() throws CloneNotSupportedException
		{
			PresetColorEnum preset = this.preset;
			List<ColorFilter> lst = new ArrayList<ColorFilter>();
			ImmutableList<? extends ColorFilter> filterList = this.getColorFilters();
            if (filterList != null)
            {
                for (int i = 0; i < filterList.size(); ++i)
                {
                    lst.add(filterList.get(i).clone());
                }
            }
			return new PresetColorProperty(preset, ImmutableList.copyOf(lst));
		}

		public String toString()
		{
			return new StringBuilder().append("PresetColor(").append(this.preset.toString()).append(")").toString();
		}
	}

	/**
	 * 系统色彩值类库。
	 * 
	 */
	public static class SystemColorProperty extends ColorPropertyExt
	{
		private static final long serialVersionUID = 1L;
		private ISystemColorProvider.SystemColorEnum index;
		/**
		 * Optional stored value for the system color; when it is null the property resolves to
		 * transparent.
		 */
		private Integer lastColor;

		/**
		 * 系统色彩值类库。
		 * 
		 * @param index
		 *            系统色彩。
		 * @param lastColor
		 *            上次使用色彩，可为null。
		 */
		 SystemColorProperty(ISystemColorProvider.SystemColorEnum index, Integer lastColor)
		{
			this(index, lastColor, null);
		}

		/**
		 * 系统色彩值类库。
		 * 
		 * @param index
		 *            系统色彩。
		 * @param lastColor
		 *            上次使用色彩，可为null。
		 * @param filterList
		 *            过滤器列表。
		 */
		SystemColorProperty(ISystemColorProvider.SystemColorEnum index, Integer lastColor,
				ImmutableList<? extends ColorFilter> filterList)
		{
			super(filterList);
			this.index = index;
			this.lastColor = lastColor;
		}

		/**
		 * 获得系统色彩。
		 * 
		 * @return 系统色彩。
		 */
		public ISystemColorProvider.SystemColorEnum getSystemColor()
		{
			return this.index;
		}

		/**
		 * 获得上次使用色彩。
		 * 
		 * @return 上次使用色彩，可为null。
		 */
		@Nullable
		public Integer getLastColor()
		{
			return this.lastColor;
		}

		/**
		 * 根据算法获得色彩值。
		 * 
		 * @param schemeColors
		 *            色彩。
		 * @return ARGB。
		 */
		@Override
		protected int getARGBImpl(ColorScheme schemeColors)
		{
			// Returns the stored value without asking any system color provider. With no value
			// stored it falls back to TRANSPARENT, which has no filters and so yields 0.
			if(this.lastColor != null)
			{
				return this.lastColor;
			}
			return ColorPropertyExt.TRANSPARENT.getARGB(schemeColors);
		}

		@Override
		public boolean equals(Property another)
		{
			if(!SystemColorProperty.class.isInstance(another))
			{
				return false;
			}
			SystemColorProperty ncp = (SystemColorProperty) another;
			// lastColor is compared null-safely: both null counts as equal, and one null as
			// different. Filters are not compared.
			if(ncp.index != this.index
					|| (this.lastColor == null ? ncp.lastColor != null : !this.lastColor.equals(ncp.lastColor)))
			{
				return false;
			}
			return true;
		}

		@Override
		public SystemColorProperty clone() throws CloneNotSupportedException
		{
			ISystemColorProvider.SystemColorEnum index = this.index;
			Integer lastColor = this.lastColor;
			List<ColorFilter> lst = new ArrayList<ColorFilter>();
			ImmutableList<? extends ColorFilter> filterList = this.getColorFilters();
            if (filterList != null)
            {
                for (int i = 0; i < filterList.size(); ++i)
                {
                    lst.add(filterList.get(i).clone());
                }
            }
			// Integer is immutable, so the copy can share lastColor; only the filters are
			// deep-copied.
			return new SystemColorProperty(index, lastColor, ImmutableList.copyOf(lst));
		}

		public String toString()
		{
			return new StringBuilder().append("SysColor(").append(this.index).append(")").toString();
		}
	}

	/**
	 * 方案色彩值类库。
	 * 
	 */
	public static class SchemeColorProperty extends ColorPropertyExt
	{
		private static final long serialVersionUID = 1L;
		private ColorScheme.ColorSchemeEnum index;

		/**
		 * 方案色彩值类库。
		 * 
		 * @param index
		 *            方案色彩。
		 */
		 SchemeColorProperty(ColorScheme.ColorSchemeEnum index)
		{
			this(index, null);
		}

		/**
		 * 方案色彩值类库。
		 * 
		 * @param index
		 *            方案色彩。
		 * @param filterList
		 *            过滤器列表。
		 */
		SchemeColorProperty(ColorScheme.ColorSchemeEnum index, ImmutableList<? extends ColorFilter> filterList)
		{
			super(filterList);
			this.index = index;
		}

		/**
		 * 获得方案色彩索引。
		 * 
		 * @return 方案色彩索引。
		 */
		public ColorScheme.ColorSchemeEnum getColorSchemeIndex()
		{
			return this.index;
		}

		/**
		 * 根据算法获得色彩值。
		 * 
		 * @param schemeColors
		 *            色彩。
		 * @return ARGB。
		 */
		@Override
		protected int getARGBImpl(ColorScheme schemeColors)
		{
			// Looks up the slot in the scheme and fully resolves it, so the slot's own filters
			// apply first and getARGB then applies this property's filters on top. schemeColors
			// must not be null here. With ColorSchemeImpl an unset slot resolves to TRANSPARENT,
			// which gives 0.
			return schemeColors.getSchemeColor(this.index).getARGB(schemeColors);
		}

		@Override
		public boolean equals(Property another)
		{
			if(!SchemeColorProperty.class.isInstance(another))
			{
				return false;
			}
			SchemeColorProperty ncp = (SchemeColorProperty) another;
			if(ncp.index != this.index)
			{
				return false;
			}
			return true;
		}

		@Override
		public SchemeColorProperty clone() throws CloneNotSupportedException
		{
			ColorScheme.ColorSchemeEnum index = this.index;
			List<ColorFilter> lst = new ArrayList<ColorFilter>();
			ImmutableList<? extends ColorFilter> filterList = this.getColorFilters();
            if (filterList != null)
            {
                for (int i = 0; i < filterList.size(); ++i)
                {
                    lst.add(filterList.get(i).clone());
                }
            }
			return new SchemeColorProperty(index, ImmutableList.copyOf(lst));
		}

		public String toString()
		{
			return new StringBuilder().append("Color(").append(this.index).append(")").toString();
		}
	}
}
