/*
 * Stores the val attribute of a frame scrollbar element as text without checking it against any
 * set of values; val is required, since a missing one makes new String(null) throw
 * NullPointerException, and child elements are rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FrameScrollbar extends ElementRecord {
	public String val;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String valueString = null;
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		val = new String(valueString);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_FrameScrollbar' sholdn't have child element '" + localName
				+ "'!");
	}
}
