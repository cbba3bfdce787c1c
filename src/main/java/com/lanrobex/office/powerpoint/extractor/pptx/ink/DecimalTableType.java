/*
 * Reads no attributes and throws a RuntimeException for any child element. As a result, such an
 * element parses only when it contains no child elements, and nothing about it is stored in this
 * record.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DecimalTableType extends ElementRecord {

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String val = null;
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		throw new RuntimeException("Element 'DecimalTableType' sholdn't have child element '" + localName + "'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
