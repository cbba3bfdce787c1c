/*
 * Holds one element that takes no child elements. setAttributes copies the attribute with an empty
 * namespace and empty local name into unnamed, and asking either overload for a child handler
 * throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DecimalTableOrBooleanTableTypeType extends ElementRecord {

	public String unnamed;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String val = null;
		
		// attribute with an empty name
		val = attributes.getValue("", "");
		// An absent attribute sets unnamed to null, so a later call with no such attribute clears
		// an earlier value.
		unnamed = val == null ? null : new String(val);
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		// Any child element makes parsing fail with a RuntimeException.
		throw new RuntimeException("Element 'DecimalTableOrBooleanTableTypeType' sholdn't have child element '" + localName + "'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
