package com.lanrobex.office.powerpoint.model;

import com.lanrobex.office.powerpoint.properties.ColorProperty;

import java.io.Serializable;

/**
 * The colours of a theme's colour scheme, looked up by their scheme slot.
 */
public interface ColorScheme extends Serializable {

	ColorProperty getSchemeColor(ColorSchemeEnum colorIndex);

	/**
	 * The slots of a colour scheme. Text1/Text2 and Background1/Background2 are the mapped names
	 * of Dark1/Dark2 and Light1/Light2; StyleColor and TextColor stand for the colour of a shape
	 * style reference and of the text.
	 */
	enum ColorSchemeEnum {
		Dark1,
		Light1,
		Dark2,
		Light2,
		Accent1,
		Accent2,
		Accent3,
		Accent4,
		Accent5,
		Accent6,
		Hyperlink,
		HyperlinkFollowed,
		Text1,
		Text2,
		Background1,
		Background2,
		StyleColor,
		TextColor
	}

	/**
	 * Something that has a colour scheme (a slide, layout or master).
	 */
	interface ColorSchemeReference {

		ColorScheme getColorScheme();
	}
}
