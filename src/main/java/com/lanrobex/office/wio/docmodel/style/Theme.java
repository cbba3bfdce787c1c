/*
 * Holds a document's colour scheme as a map from scheme slot to colour, filled by Builder and read
 * through getColorScheme. Builder.appendColor writes into the single SchemeColors instance that
 * build passes to the new Theme, so appends made after build also show in that theme.
 */
package com.lanrobex.office.wio.docmodel.style;

import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt;
import com.lanrobex.office.wio.docmodel.color.ColorScheme;

import java.io.Serializable;
import java.util.EnumMap;

/**
 * A document theme: its colour scheme.
 */
public class Theme implements Serializable {
	private static final long serialVersionUID = 1L;

	private final SchemeColors _colors;

	private Theme(SchemeColors colors) {
		_colors = colors;
	}

	public ColorScheme getColorScheme() {
		return _colors;
	}

	/**
	 * The colours by slot. Text1/Background1 and Text2/Background2 fall back to Dark1/Light1 and
	 * Dark2/Light2; an unset slot gives TRANSPARENT.
	 */
	private static class SchemeColors implements ColorScheme, Serializable {
		private static final long serialVersionUID = 1L;

		final EnumMap<ColorSchemeEnum, ColorPropertyExt> map = new EnumMap<ColorSchemeEnum, ColorPropertyExt>(
				ColorSchemeEnum.class);

		@Override
		public ColorPropertyExt getSchemeColor(ColorSchemeEnum colorIndex) {
			ColorPropertyExt c = map.get(colorIndex);
			if (c == null) {
				// Only an unset slot reaches this fallback. Example: with only Dark1 set, Text1
				// returns Dark1's colour, while Text2 finds no Dark2 and ends as TRANSPARENT.
				switch (colorIndex) {
				case Text1:
					c = map.get(ColorSchemeEnum.Dark1);
					break;
				case Background1:
					c = map.get(ColorSchemeEnum.Light1);
					break;
				case Text2:
					c = map.get(ColorSchemeEnum.Dark2);
					break;
				case Background2:
					c = map.get(ColorSchemeEnum.Light2);
					break;
				// These two need no map entry: when unset, they give DARK and never TRANSPARENT.
				case StyleColor:
				case TextColor:
					c = ColorPropertyExt.DARK;
					break;
				default:
					break;
				}
			}
			return c == null ? ColorPropertyExt.TRANSPARENT : c;
		}
	}

	public static class Builder {
		private SchemeColors _colors = new SchemeColors();

		/**
		 * A null slot is ignored.
		 */
		public Builder appendColor(ColorScheme.ColorSchemeEnum index, ColorPropertyExt color) {
			if (index != null)
				_colors.map.put(index, color);
			return this;
		}

		public Theme build() {
			return new Theme(_colors);
		}
	}
}
