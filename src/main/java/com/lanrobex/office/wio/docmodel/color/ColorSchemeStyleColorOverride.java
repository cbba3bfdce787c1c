/*
 * Wraps another scheme and substitutes a fixed, non-null style color: StyleColor requests return
 * that color, and every other slot is delegated to the wrapped scheme.
 */
package com.lanrobex.office.wio.docmodel.color;

import java.io.Serializable;

import javax.annotation.Nonnull;

public class ColorSchemeStyleColorOverride implements ColorScheme, Serializable {
	private static final long serialVersionUID = -4821356754314520183L;

	private ColorScheme scheme;
	private ColorPropertyExt styleColor;

	public ColorSchemeStyleColorOverride(ColorScheme scheme,
			@Nonnull ColorPropertyExt styleColor) {
		this.scheme = scheme;
		this.styleColor = styleColor;
	}

	@Override
	public ColorPropertyExt getSchemeColor(ColorSchemeEnum colorIndex) {
		// Identity comparison is enough because enum constants are singletons.
		if (colorIndex == ColorScheme.ColorSchemeEnum.StyleColor) {
			return this.styleColor;
		}
		return this.scheme.getSchemeColor(colorIndex);
	}

}
