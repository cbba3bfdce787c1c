/*
 * Records only the xml:id attribute, read from the XML namespace, of an element that may not
 * contain child elements. A missing id leaves the field null, and any child triggers a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AffineType extends ElementRecord {

	public String id;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String val = null;
		
		// id
		val = attributes.getValue("http://www.w3.org/XML/1998/namespace", "id");
		if (val != null) {
			id = new String(val);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		throw new RuntimeException("Element 'AffineType' sholdn't have child element '" + localName + "'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Delegates with a null namespace, so every name ends in the same exception.
		return getHandlerWithSetMember(null, localName);
	}
}
