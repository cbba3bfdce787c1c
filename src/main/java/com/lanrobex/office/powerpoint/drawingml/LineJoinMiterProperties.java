/*
 * Captures a miter join's limit from the optional lim attribute and leaves 0 when it is absent.
 * Any nested element is rejected with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class LineJoinMiterProperties extends XmlElementHandler {

	public int limit;

	@Override
	public final void readAttributes(Attributes attributes_) {
		String value_;

		// A non-integer lim such as "8.5" throws NumberFormatException.
		value_ = attributes_.getValue("lim");
		if (value_ != null) {
			limit = Integer.parseInt(value_);
		}
	}

	@Override
	public final XmlElementHandler childElement(String tag) {

		throw new RuntimeException("Element 'CT_LineJoinMiterProperties' sholdn't have child element '" + tag + "'!");
	}
}
