/*
 * Parses a childless element whose single required val attribute is copied as text; any child
 * element raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FtnPos extends ElementRecord {
	public String val;

	public CT_FtnPos() {
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;

		value = attributes.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"val");
		// val is not null-checked, so an absent attribute makes new String throw
		// NullPointerException.
		this.val = new String(value);

	}

	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_FtnPos' sholdn't have child element '" + localName + "'!");
	}
}
