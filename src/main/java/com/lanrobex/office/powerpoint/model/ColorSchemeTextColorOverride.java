/*
 * Decorates another scheme so that TextColor answers with the color given at construction, while
 * every other index, StyleColor included, goes to the wrapped scheme; nesting it with the
 * style-color wrapper overrides both indices.
 */
package com.lanrobex.office.powerpoint.model;

import com.lanrobex.office.powerpoint.properties.ColorProperty;

import javax.annotation.Nonnull;

public class ColorSchemeTextColorOverride implements ColorScheme {

	private ColorScheme scheme;
	private ColorProperty textColor;

	public ColorSchemeTextColorOverride(ColorScheme scheme, @Nonnull ColorProperty textColor) {
		this.scheme = scheme;
		this.textColor = textColor;
	}

	@Override
	public ColorProperty getSchemeColor(ColorSchemeEnum colorIndex) {
		if (colorIndex == ColorSchemeEnum.TextColor) {
			return textColor;
		} else {
			return scheme.getSchemeColor(colorIndex);
		}
	}
}
