/*
 * Holds a single required val attribute kept as text, and rejects every child element with a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLIterateIntervalTime extends ElementRecord {
	public String val;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("val");
		// The text is kept unparsed; a missing val makes new String(null) throw
		// NullPointerException.
		val = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_TLIterateIntervalTime' sholdn't have child element '"+ name +"'!");
	}
}
