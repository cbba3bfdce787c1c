/*
 * Holds one element that takes no child elements, stores its empty-named attribute in unnamed, and
 * rejects any child element with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DecimalTableTypeType extends ElementRecord {

	public String unnamed;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String val = null;
		
		// attribute with an empty name
		val = attributes.getValue("", "");
		// An absent attribute leaves unnamed as it was, so a value set by an earlier call
		// survives, unlike in DecimalTableOrBooleanTableTypeType.
		if (val != null)
			unnamed = new String(val);
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		throw new RuntimeException("Element 'DecimalTableTypeType' sholdn't have child element '" + localName + "'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Passes a null namespace, so this overload throws as well.
		return getHandlerWithSetMember(null, localName);
	}
}
