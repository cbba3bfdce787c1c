/*
 * Answers every scheme color query by resolving the referenced scheme on each call and delegating
 * to it unchanged, so results follow whatever scheme the reference returns at that moment.
 */
package com.lanrobex.office.wio.docmodel.color;

import java.io.Serializable;

/**
 * 主题配色方案处理，可继承其他主题配色方案
 * 
 */
public class ColorSchemeInherite implements ColorScheme, Serializable {
	private static final long serialVersionUID = 1403916414384282744L;
	private ColorSchemeReference colorSchemeRef;
	public ColorSchemeInherite(ColorSchemeReference colorSchemeRef) {
		this.colorSchemeRef = colorSchemeRef;
	}

	@Override
	public ColorPropertyExt getSchemeColor(ColorSchemeEnum colorIndex) {
		return this.colorSchemeRef.getColorScheme().getSchemeColor(colorIndex);
	}
}
