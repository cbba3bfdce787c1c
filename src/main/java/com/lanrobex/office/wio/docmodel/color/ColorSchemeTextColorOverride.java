/*
 * Wraps another scheme so that TextColor requests return a fixed color while all other slots come
 * from the wrapped scheme; because it takes and implements ColorScheme, wrappers can be stacked,
 * each intercepting its own slot.
 */
package com.lanrobex.office.wio.docmodel.color;

import java.io.Serializable;

import javax.annotation.Nonnull;

public class ColorSchemeTextColorOverride implements ColorScheme, Serializable {
	private static final long serialVersionUID = -7500652178776495441L;
	
	private ColorScheme scheme;
	private ColorPropertyExt textColor;
	
	public ColorSchemeTextColorOverride(ColorScheme scheme,
			@Nonnull ColorPropertyExt textColor) {
		this.scheme = scheme;
		this.textColor = textColor;
	}

	@Override
	public ColorPropertyExt getSchemeColor(ColorSchemeEnum colorIndex) {
		if (colorIndex == ColorScheme.ColorSchemeEnum.TextColor) {
			return this.textColor;
		}
		return this.scheme.getSchemeColor(colorIndex);
	}

}
