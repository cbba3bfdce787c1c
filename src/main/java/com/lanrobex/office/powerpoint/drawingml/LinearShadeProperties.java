/*
 * Reads a linear gradient shade: the angle as an integer and scaled as a flag. When absent, they
 * keep Java defaults of 0 and false. No nested elements are allowed.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class LinearShadeProperties extends XmlElementHandler {

	public int angle;

	public boolean scaled;

	@Override
	public final void readAttributes(Attributes attributes_) {
		String value_;

		value_ = attributes_.getValue("ang");
		if (value_ != null) {
			angle = Integer.parseInt(value_);
		}

		value_ = attributes_.getValue("scaled");
		if (value_ != null) {
			// "true" in any letter case, or "1", gives true. "0", "false" or any other text gives
			// false.
			scaled = Boolean.parseBoolean(value_) || "1".equals(value_);
		}
	}

	@Override
	public final XmlElementHandler childElement(String tag) {

		throw new RuntimeException("Element 'CT_LinearShadeProperties' sholdn't have child element '" + tag + "'!");
	}
}
