/*
 * Parses a childless element whose optional val attribute is kept as raw text, not parsed into any
 * GUID type, and stays null when absent. Child elements are refused with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Guid extends ElementRecord {
	public String val;

	public CT_Guid() {
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;

		value = attributes.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"val");
		if (value != null)
			this.val = new String(value);

	}

	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_Guid' sholdn't have child element '" + localName + "'!");
	}
}
