/*
 * Groups the enumerations for text box layout: text direction, auto-fit mode, overflow handling
 * and the anchor position of text in the box.
 */
package com.lanrobex.office.powerpoint.properties.ext;

public final class TextBoxStyle {

	public static enum TextDirection {
		Horizontal, Vertical, Vertical270, EastAsianVertical, MongolianVerticl, WordArtVertical, WordArtVerticalRightToLeft,
	}

	public static enum TextAutoFit {
		NoFix, NormalScaleFix, ShapeFix,
	}

	public static enum TextOverflow {
		Overflow, Clip, Ellipsis,
	}

	public static enum TextBoxFlow {
		TOP_LEFT, TOP_CENTER, CENTER_LEFT, CENTER, BOTTOM_LEFT, BOTTOM_CENTER;
	}

	/**
	 * Private so the holder class is never instantiated.
	 */
	private TextBoxStyle() {

	}
}
