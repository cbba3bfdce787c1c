/*
 * Decorates another scheme so that StyleColor resolves to a fixed color given at construction,
 * while every other index is forwarded to the wrapped scheme. Stacking it over ColorSchemeImpl
 * replaces that class's DARK result for StyleColor.
 */
package com.lanrobex.office.powerpoint.model;

import com.lanrobex.office.powerpoint.properties.ColorProperty;

import javax.annotation.Nonnull;

/**
 * A {@link ColorScheme}, which can override style color.
 */
public class ColorSchemeStyleColorOverride implements ColorScheme {

	private ColorScheme scheme;
	private ColorProperty styleColor;

	public ColorSchemeStyleColorOverride(ColorScheme scheme, @Nonnull ColorProperty styleColor) {
		this.scheme = scheme;
		this.styleColor = styleColor;
	}

	@Override
	public ColorProperty getSchemeColor(ColorSchemeEnum colorIndex) {
		if (colorIndex == ColorSchemeEnum.StyleColor) {
			return styleColor;
		} else {
			return scheme.getSchemeColor(colorIndex);
		}
	}
}
