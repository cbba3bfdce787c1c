/*
 * Reads a single required val attribute and stores it as the bytes of its text in the platform
 * default charset. A missing val makes new String(null) throw NullPointerException, and any child
 * element raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_UcharHexNumber extends ElementRecord {
	public byte[] val;

	public CT_UcharHexNumber() {
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		val = new String(value).getBytes();
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_UcharHexNumber' sholdn't have child element '" + name + "'!");
	}
}
