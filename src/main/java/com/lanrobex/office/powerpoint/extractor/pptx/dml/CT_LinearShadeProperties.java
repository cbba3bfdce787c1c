/*
 * Holds two attributes of a linear shade element: ang as an int and scaled as a flag. Both keep
 * their defaults when absent, and the element accepts no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_LinearShadeProperties extends ElementRecord {
	public int ang = 0;
	public boolean scaled = false;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("ang");
		// Text that is not an int makes Integer.parseInt throw NumberFormatException.
		if (value != null)
			this.ang = Integer.parseInt(value);
		value = attributes.getValue("scaled");
		// Case-insensitive "true" or "1" gives true, while "0", "false" or any other text gives
		// false.
		if (value != null)
			this.scaled = Boolean.parseBoolean(value) || "1".equals(value) ? true : false;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_LinearShadeProperties' sholdn't have child element '" + name + "'!");
	}

}
