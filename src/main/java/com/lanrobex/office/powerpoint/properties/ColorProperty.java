/*
 * Models a color that resolves to a packed ARGB int in two stages: a subclass supplies the base
 * color, then getARGB passes it through the optional filter list in order. The base comes from one
 * of four sources: a preset table, a color-scheme slot looked up in the ColorScheme passed in, a
 * system-color entry with an optional stored color, or a literal ARGB int. Static factories build
 * each kind, converting percentage, hex and HSL inputs to ARGB first. Because the subclass
 * constructors are package-private, code outside the package gets instances only through these
 * factories and the shared constants.
 */
package com.lanrobex.office.powerpoint.properties;

import android.graphics.Color;

import com.lanrobex.office.powerpoint.ISystemColorProvider;
import com.lanrobex.office.powerpoint.color.filter.AlphaColorFilter;
import com.lanrobex.office.powerpoint.color.filter.ColorFilter;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.properties.ext.PresetColorEnum;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public abstract class ColorProperty implements Property {

	private static final long serialVersionUID = 3631971945637754012L;

	/**
	 * A color taken from the preset table; the ColorScheme given to getARGB is ignored.
	 */
	public static class PresetColorProperty extends ColorProperty {
		private static final long serialVersionUID = 1L;
		private PresetColorEnum preset;

		PresetColorProperty(PresetColorEnum preset) {
			this(preset, null);
		}

		PresetColorProperty(PresetColorEnum preset, ImmutableList<? extends ColorFilter> filterList) {
			super(filterList);
			this.preset = preset;
		}

		public PresetColorEnum getPresetColor() {
			return preset;
		}


		/**
		 * This overloads equals(Property), not Object.equals, and matches on the preset constant
		 * alone, so the same preset with different filter lists counts as equal.
		 */
		@Override
		public boolean equals(Property property) {
			if (PresetColorProperty.class.isInstance(property)) {
				PresetColorProperty p = PresetColorProperty.class.cast(property);
				if (p.preset == preset) {
					return true;
				}
			}
			return false;
		}

		@Override
		protected int getARGBImpl(ColorScheme colorScheme) {
			return preset.getARGB();
		}
	}

	/**
	 * A color that names a slot in a color scheme rather than a fixed value.
	 */
	public static class SchemeColorProperty extends ColorProperty {
		private static final long serialVersionUID = 1L;
		private ColorScheme.ColorSchemeEnum index;

		SchemeColorProperty(ColorScheme.ColorSchemeEnum index) {
			this(index, null);
		}

		SchemeColorProperty(ColorScheme.ColorSchemeEnum index, ImmutableList<? extends ColorFilter> filterList) {
			super(filterList);
			this.index = index;
		}

		public ColorScheme.ColorSchemeEnum getColorSchemeIndex() {
			return index;
		}

		@Override
		protected int getARGBImpl(ColorScheme colorScheme) {
			// Needs a non-null scheme: the slot is looked up there and the returned entry is
			// resolved against that same scheme, so swapping schemes changes the result without
			// rebuilding this object.
			return colorScheme.getSchemeColor(index).getARGB(colorScheme);
		}

		/**
		 * Equal by slot alone; filter lists are not compared.
		 */
		@Override
		public boolean equals(Property property) {
			if (SchemeColorProperty.class.isInstance(property)) {
				SchemeColorProperty p = SchemeColorProperty.class.cast(property);
				if (p.index == index) {
					return true;
				}
			}
			return false;
		}

		@Override
		public String toString() {
			return new StringBuilder("Color(").append(index).append(")").toString();
		}
		
	}

	public static class SystemColorProperty extends ColorProperty {
		private static final long serialVersionUID = 1L;
		/**
		 * Optional concrete ARGB kept alongside the system color; it is null when the object comes
		 * from fromSystemColor.
		 */
		private Integer lastColor;
		private ISystemColorProvider.SystemColorEnum index;

		SystemColorProperty(ISystemColorProvider.SystemColorEnum index, Integer lastColor) {
			this(index, lastColor, null);
		}

		SystemColorProperty(ISystemColorProvider.SystemColorEnum index, Integer lastColor,
				ImmutableList<? extends ColorFilter> filterList) {
			super(filterList);
			this.index = index;
			this.lastColor = lastColor;
		}

		public ISystemColorProvider.SystemColorEnum getSystemColor() {
			return index;
		}

		public @Nullable
		Integer getLastColor() {
			return lastColor;
		}

		/**
		 * Only the system color index is compared; lastColor and filters play no part.
		 */
		@Override
		public boolean equals(Property property) {
			if (SystemColorProperty.class.isInstance(property)) {
				SystemColorProperty p = SystemColorProperty.class.cast(property);
				if (p.index == index) {
					return true;
				}
			}
			return false;
		}

		@Override
		public String toString() {
			return new StringBuilder("SysColor(").append(index).append(")").toString();
		}

		@Override
		protected int getARGBImpl(ColorScheme colorScheme) {
			// With no stored color the base is TRANSPARENT's value, 0x00000000, and the filters
			// then run on that.
			if (lastColor != null) {
				return lastColor;
			} else {
				return TRANSPARENT.getARGB(colorScheme);
			}
		}
	}


	public static class ARGBColorProperty extends ColorProperty {

		/**
		 * Records which input format produced the color; getARGB does not read it.
		 */
		public static enum ColorType {
			RgbColorModelPercentage,
			HslColor,
			RgbColorModelHex,
		}

		private static final long serialVersionUID = 1L;
		private int color;
		private ColorType colorType;

		ARGBColorProperty(ColorType colorType, int color) {
			this(colorType, color, null);
		}
		
		ARGBColorProperty(ColorType colorType, int color, 
				ImmutableList<? extends ColorFilter> filterList) {
			super(filterList);
			this.color = color;
			this.colorType = colorType;
		}

		@Override
		protected int getARGBImpl(ColorScheme colorScheme) {
			return color;
		}
		
		public ColorType getRecommendColorType() {
			return colorType;
		}

		@Override
		public boolean equals(Property property) {
			if (ARGBColorProperty.class.isInstance(property)) {
				ARGBColorProperty p = ARGBColorProperty.class.cast(property);
				// Compares the int alone, so the same value built from HSL and from hex is equal,
				// whatever the color type or filters.
				if (p.color == color) {
					return true;
				}
			}
			return false;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("( 0x");
			// toHexString drops leading zeros: TRANSPARENT prints "( 0x0 )" and opaque red prints
			// "( 0xffff0000 )".
			sb.append(Integer.toHexString(color));
			sb.append(" )");
			return sb.toString();
		}
	}


	/**
	 * Filters applied after the base color, in list order; null means none. It is set only by the
	 * constructor and by the deprecated two-argument formRGBBase.
	 */
	private ImmutableList<? extends ColorFilter> filterList;

	public static ColorProperty formRGBPercentageBase(int r, int g, int b) {
		// Each channel is divided by 1000000 with integer division, so 128000000 becomes 128 and
		// any remainder is dropped. Color.rgb fixes alpha at 0xff, so the result is opaque.
		int factor = 1000000;
		return new ARGBColorProperty(ARGBColorProperty.ColorType.RgbColorModelPercentage,
				Color.rgb(r / factor, g / factor, b / factor));
	}

	public static ColorProperty formRGBPercentageBase(int r, int g, int b,
			ImmutableList<? extends ColorFilter> filterList) {
		int factor = 1000000;
		return new ARGBColorProperty(ARGBColorProperty.ColorType.RgbColorModelPercentage,
				Color.rgb(r / factor, g / factor, b / factor), filterList);
	}

	public static ColorProperty formRGBBase(int rgb) {
		// Keeps only the low 24 bits: 0x80FF0000 yields opaque 0xFFFF0000, because Color.rgb
		// supplies alpha 0xff.
		return new ARGBColorProperty(ARGBColorProperty.ColorType.RgbColorModelHex,
				Color.rgb((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, (rgb >> 0)
						& 0xff));
	}

	/**
	 * Splits the int into four bytes and repacks them with alpha kept, so 0x00000000 stays fully
	 * transparent.
	 */
	public static ColorProperty formARGBBase(int argb) {
		return new ARGBColorProperty(ARGBColorProperty.ColorType.RgbColorModelHex,
				Color.argb((argb >> 24) & 0xff, (argb >> 16) & 0xff,
						(argb >> 8) & 0xff, (argb >> 0) & 0xff));
	}

	public static ColorProperty formRGBBase(int rgb,
			@Nullable ImmutableList<? extends ColorFilter> filterList) {
		return new ARGBColorProperty(ARGBColorProperty.ColorType.RgbColorModelHex,
				Color.rgb((rgb >> 16) & 0xff, (rgb >> 8) & 0xff,
						(rgb >> 0) & 0xff), filterList);
	}
	
	@Deprecated
	public static ColorProperty formRGBBase(int alpha, int rgb) {
		// The alpha byte inside rgb is kept as well, and the returned color's filter list is then
		// replaced by a single AlphaColorFilter.
		final ColorProperty c = formARGBBase(rgb);
		// 最大为255，故先放大100然后缩小
		AlphaColorFilter alphaFilter = new AlphaColorFilter(
				(int) ((alpha * 1000 * 100) / 255.0));
		// Overwrites the field after construction. Alpha 255 gives a filter value of 100000, and
		// 128 gives 50196 (12800000 / 255.0, truncated).
		c.filterList = ImmutableList.<ColorFilter>of(alphaFilter);
		return c;
	}

	/**
	 * Both fromHSL overloads run the same conversion and differ only in attaching filterList to
	 * the result.
	 */
	public static ColorProperty fromHSL(int hue, int saturation, int lightness) {
		float r, g, b;
		float hk, tr, tg, tb;
		// Zero saturation gives a gray. Lightness 50000 maps to 0.5, and 0.5 * 256 = 128 per
		// channel, while 100000 gives 256, which Math.min caps to 255. Since lightness / 1000 is
		// integer division, digits below 1000 are dropped.
		if (saturation == 0) {
			r = (lightness / 1000 / 100.0f);
			g = (lightness / 1000 / 100.0f);
			b = (lightness / 1000 / 100.0f);
			int tmp = Math.min(255, (int) ((r * 256)));
			return new ARGBColorProperty(ARGBColorProperty.ColorType.HslColor, Color.rgb(tmp,
					tmp, tmp));
		} else {
			// hue / 60000 and lightness / 1000 are integer divisions done before any float math,
			// so hue keeps only whole multiples of 60000 and l and s step in hundredths.
			float h = hue / 60000, l = lightness / 1000 / 100.0f, s = saturation / 1000 / 100.0f;
			// q and p are the upper and lower channel bounds of the usual HSL-to-RGB conversion;
			// with l = 0.5 and s = 1.0, q = 1.0 and p = 0.0.
			float q = l < 0.5 ? l * (1.0f + s) : l + s - l * s;
			float p = 2.0f * l - q;

			// hk is the hue as a fraction of a full turn; red, green and blue sample it at offsets
			// +1/3, 0 and -1/3.
			hk = h / 360.0f;
			tr = hk + 1.0f / 3.0f;
			tg = hk;
			tb = hk - 1.0f / 3.0f;

			// Wrap each offset back into 0..1 so the ramps below get a value in range; hue 0 gives
			// tb = -1/3, which wraps to about 2/3.
			if (tr < 0)
				tr += 1.0f;
			if (tg < 0)
				tg += 1.0f;
			if (tb < 0)
				tb += 1.0f;

			if (tr > 1.0f)
				tr -= 1.0f;
			if (tg > 1.0f)
				tg -= 1.0f;
			if (tb > 1.0f)
				tb -= 1.0f;

			// Piecewise ramp: it rises from p to q below 1/6, stays at q up to 1/2, falls back to
			// p before 2/3, and is p after that. For hue 0 with l = 0.5 and s = 1.0, tr = 1/3
			// gives r = q = 1, tg = 0 gives g = 0, and tb near 2/3 gives b near 0, so the result
			// is opaque 255, 0, 0.
			if (tr < 1.0f / 6.0f)
				r = p + (q - p) * 6.0f * tr;
			else if (tr >= 1.0f / 6.0f && tr <= 1.0f / 2.0f)
				r = q;
			else if (1.0f / 2.0f < tr && tr < 2.0f / 3.0f)
				r = p + (q - p) * 6.0f * (2.0f / 3.0f - tr);
			else
				r = p;

			if (tg < 1.0f / 6.0f)
				g = p + (q - p) * 6.0f * tg;
			else if (tg >= 1.0f / 6.0f && tg <= 1.0f / 2.0f)
				g = q;
			else if (1.0f / 2.0f < tg && tg < 2.0f / 3.0f)
				g = p + (q - p) * 6.0f * (2.0f / 3.0f - tg);
			else
				g = p;

			if (tb < 1.0f / 6.0f)
				b = p + (q - p) * 6.0f * tb;
			else if (tb >= 1.0f / 6.0f && tb <= 1.0f / 2.0f)
				b = q;
			else if (1.0f / 2.0f < tb && tb < 2.0f / 3.0f)
				b = p + (q - p) * 6.0f * (2.0f / 3.0f - tb);
			else
				b = p;

			// Channels are truncated, not rounded, when scaled to 0..255, and Color.rgb makes the
			// result opaque.
			return new ARGBColorProperty(ARGBColorProperty.ColorType.HslColor,
					Color.rgb((int) (r * 255), (int) (g * 255), (int) (b * 255)));
		}
	}

	public static ColorProperty fromHSL(int hue, int saturation, int lightness,
			ImmutableList<? extends ColorFilter> filterList) {
		float r, g, b;
		float hk, tr, tg, tb;
		if (saturation == 0) {
			r = (lightness / 1000 / 100.0f);
			g = (lightness / 1000 / 100.0f);
			b = (lightness / 1000 / 100.0f);
			int tmp = Math.min(255, (int) ((r * 256)));
			return new ARGBColorProperty(ARGBColorProperty.ColorType.HslColor, Color.rgb(tmp,
					tmp, tmp), filterList);
		} else {
			float h = hue / 60000, l = lightness / 1000 / 100.0f, s = saturation / 1000 / 100.0f;
			float q = l < 0.5 ? l * (1.0f + s) : l + s - l * s;
			float p = 2.0f * l - q;

			hk = h / 360.0f;
			tr = hk + 1.0f / 3.0f;
			tg = hk;
			tb = hk - 1.0f / 3.0f;

			if (tr < 0)
				tr += 1.0f;
			if (tg < 0)
				tg += 1.0f;
			if (tb < 0)
				tb += 1.0f;

			if (tr > 1.0f)
				tr -= 1.0f;
			if (tg > 1.0f)
				tg -= 1.0f;
			if (tb > 1.0f)
				tb -= 1.0f;

			if (tr < 1.0f / 6.0f)
				r = p + (q - p) * 6.0f * tr;
			else if (tr >= 1.0f / 6.0f && tr <= 1.0f / 2.0f)
				r = q;
			else if (1.0f / 2.0f < tr && tr < 2.0f / 3.0f)
				r = p + (q - p) * 6.0f * (2.0f / 3.0f - tr);
			else
				r = p;

			if (tg < 1.0f / 6.0f)
				g = p + (q - p) * 6.0f * tg;
			else if (tg >= 1.0f / 6.0f && tg <= 1.0f / 2.0f)
				g = q;
			else if (1.0f / 2.0f < tg && tg < 2.0f / 3.0f)
				g = p + (q - p) * 6.0f * (2.0f / 3.0f - tg);
			else
				g = p;

			if (tb < 1.0f / 6.0f)
				b = p + (q - p) * 6.0f * tb;
			else if (tb >= 1.0f / 6.0f && tb <= 1.0f / 2.0f)
				b = q;
			else if (1.0f / 2.0f < tb && tb < 2.0f / 3.0f)
				b = p + (q - p) * 6.0f * (2.0f / 3.0f - tb);
			else
				b = p;

			return new ARGBColorProperty(ARGBColorProperty.ColorType.HslColor,
					Color.rgb((int) (r * 255), (int) (g * 255), (int) (b * 255)),
					filterList);
		}
	}

	/**
	 * No concrete color is stored, so before filters run this resolves to transparent.
	 */
	public static ColorProperty fromSystemColor(ISystemColorProvider.SystemColorEnum index) {
		return new SystemColorProperty(index, null);
	}

	public static ColorProperty fromSystemColor(ISystemColorProvider.SystemColorEnum index,
			ImmutableList<? extends ColorFilter> filterList) {
		return new SystemColorProperty(index, null, filterList);
	}

	public static ColorProperty fromColorScheme(ColorScheme.ColorSchemeEnum index) {
		return new SchemeColorProperty(index);
	}

	public static ColorProperty fromColorScheme(ColorScheme.ColorSchemeEnum index,
			ImmutableList<? extends ColorFilter> filterList) {
		return new SchemeColorProperty(index, filterList);
	}

	public static ColorProperty fromPresetColor(PresetColorEnum presetColor) {
		return new PresetColorProperty(presetColor);
	}

	public static ColorProperty fromPresetColor(PresetColorEnum presetColor,
			ImmutableList<? extends ColorFilter> filterList) {
		return new PresetColorProperty(presetColor, filterList);
	}

	/**
	 * Built through formARGBBase with no filters, so getARGB returns these literal values for any
	 * scheme; SystemColorProperty falls back on TRANSPARENT.
	 */
	public static final ColorProperty TRANSPARENT = ColorProperty
			.formARGBBase(0x00000000);
	public static final ColorProperty DARK = ColorProperty
			.formARGBBase(0xff000000);
	public static final ColorProperty Red = ColorProperty
			.formARGBBase(0xffff0000);
	public static final ColorProperty White = ColorProperty
			.formARGBBase(0xffffffff);

	/**
	 * Leaves filterList null, which getARGB treats as no filters.
	 */
	public ColorProperty() {
	}

	public ColorProperty(ImmutableList<? extends ColorFilter> filterList) {
		this.filterList = filterList;
	}

	
	/**
	 * 在此流程中，将先使用子类实现来获取ARGB，最后再解析ColorFilter。
	 */
	public int getARGB(ColorScheme colorScheme) {
		// The base color comes first, and each filter receives the previous filter's output, so
		// reordering the list can change the result.
		int res = getARGBImpl(colorScheme);
		if (filterList != null) {
			for (int i = 0; i < filterList.size(); i++) {
				ColorFilter colorFilter = filterList.get(i);
				res = colorFilter.filter(res);			
			}
		} 
		return res;
	}
	/**
	 * 只提供ARGB，不返回过滤器
	 */
	protected abstract int getARGBImpl(ColorScheme colorScheme);

	public @Nullable
	ImmutableList<? extends ColorFilter> getColorFilters() {
		// Returns the stored list itself, which may be null.
		return filterList;
	}
}
