/*
 * Keeps the val attribute of a frame layout element as raw, unvalidated text; a missing val raises
 * NullPointerException from the String constructor, and any child element raises a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FrameLayout extends ElementRecord {
	public String val;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String valueString = null;
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		val = new String(valueString);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_FrameLayout' sholdn't have child element '" + localName
				+ "'!");
	}
}
