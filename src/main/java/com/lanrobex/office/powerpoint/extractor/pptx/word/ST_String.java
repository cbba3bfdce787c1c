/*
 * Record for an element that carries no data: it reads no attributes, and any child element makes
 * it throw RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ST_String extends ElementRecord {

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'ST_String' sholdn't have child element '" + localName + "'!");
	}

}
