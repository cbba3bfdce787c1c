/*
 * Records a line end's type, width and length as raw attribute strings. Each stays null when its
 * attribute is absent. No child elements are accepted, so childElement throws for any tag.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class LineEndProperties extends XmlElementHandler {

	public String type;

	public String width;

	public String length;

	@Override
	public final void readAttributes(Attributes attributes_) {
		String value_;

		// Values are not validated, so an unrecognized token is stored exactly as written.
		value_ = attributes_.getValue("type");
		if (value_ != null) {
			type = new String(value_);
		}

		value_ = attributes_.getValue("w");
		if (value_ != null) {
			width = new String(value_);
		}

		value_ = attributes_.getValue("len");
		if (value_ != null) {
			length = new String(value_);
		}
	}

	@Override
	public final XmlElementHandler childElement(String tag) {

		throw new RuntimeException("Element 'CT_LineEndProperties' sholdn't have child element '" + tag + "'!");
	}
}
