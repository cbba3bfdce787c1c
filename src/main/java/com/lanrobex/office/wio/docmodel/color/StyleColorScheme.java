/*
 * Delegates every slot to the wrapped scheme except StyleColor, which returns the color given at
 * construction; that color carries no non-null annotation here, so a null passed in is returned as
 * is.
 */
package com.lanrobex.office.wio.docmodel.color;

import java.io.Serializable;

public class StyleColorScheme implements ColorScheme, Serializable {
	private static final long serialVersionUID = -7146989828470247531L;
	private ColorScheme scheme;
	private ColorPropertyExt styleColor;
	public StyleColorScheme(ColorScheme scheme, ColorPropertyExt styleColor) {
		this.scheme = scheme;
		this.styleColor = styleColor;
	}

	@Override
	public ColorPropertyExt getSchemeColor(ColorSchemeEnum colorIndex) {
		if (colorIndex == ColorScheme.ColorSchemeEnum.StyleColor) {
			return this.styleColor;
		}
		return this.scheme.getSchemeColor(colorIndex);
	}
}
