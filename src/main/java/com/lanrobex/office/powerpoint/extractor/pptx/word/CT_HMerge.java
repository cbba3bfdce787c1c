/*
 * Parses a childless element with one optional val attribute, copied as a string or left null when
 * missing. The value is not checked against any allowed set, and a child element throws a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_HMerge extends ElementRecord {
	public String val;

	public CT_HMerge() {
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
		throw new RuntimeException("Element 'CT_HMerge' sholdn't have child element '" + localName + "'!");
	}
}
