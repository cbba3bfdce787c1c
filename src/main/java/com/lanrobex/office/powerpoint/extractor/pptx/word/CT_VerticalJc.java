/*
 * Reads the val attribute of a vertical-justification element with no null check. An absent val
 * therefore throws NullPointerException from new String(null), and child elements raise a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_VerticalJc extends ElementRecord {
	public String val;

	public CT_VerticalJc() {
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		val = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_VerticalJc' sholdn't have child element '" + name + "'!");
	}
}
