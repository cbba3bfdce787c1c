package com.lanrobex.office.wio.docmodel.color;

/**
 * The colours of a theme, looked up by their slot.
 */
public interface ColorScheme {

	/**
	 * The slots of a colour scheme.
	 */
	public enum ColorSchemeEnum {
		Dark1, Light1, Dark2, Light2, Accent1, Accent2, Accent3, Accent4, Accent5, Accent6, Hyperlink, HyperlinkFollowed,
		Text1, Text2, Background1, Background2, StyleColor, TextColor
	}

	ColorPropertyExt getSchemeColor(ColorSchemeEnum colorIndex);
}
