/*
 * Holds brightness and contrast parsed from the optional bright and contrast attributes. Each is 0
 * when its attribute is missing, and any child element makes childElement throw.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class LuminanceEffect extends XmlElementHandler {

	public int brightness = 0;

	public int contrast = 0;

	@Override
	public final void readAttributes(Attributes attributes_) {
		String value_;

		// Negative values such as "-20000" parse normally, because Integer.parseInt accepts a
		// leading minus sign.
		value_ = attributes_.getValue("bright");
		if (value_ != null) {
			brightness = Integer.parseInt(value_);
		}

		value_ = attributes_.getValue("contrast");
		if (value_ != null) {
			contrast = Integer.parseInt(value_);
		}
	}

	@Override
	public final XmlElementHandler childElement(String tag) {

		throw new RuntimeException("Element 'CT_LuminanceEffect' sholdn't have child element '" + tag + "'!");
	}
}
