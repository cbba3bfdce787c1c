/*
 * Reads the optional val attribute of a vertical-merge element into a string, leaving val null
 * when the attribute is missing. Child elements are not allowed and raise a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_VMerge extends ElementRecord {
	public String val;

	public CT_VMerge() {
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if (value != null)
			val = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_VMerge' sholdn't have child element '" + name + "'!");
	}
}
