/*
 * Records the attributes of one keyword value; it takes no child elements, so any child name makes
 * getHandlerWithSetMember throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.prop;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Keyword extends ElementRecord {
	public String unnamed;		// <restriction base="xsd:string"/> 
	public String lang;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		
		// Each attribute is copied only when present, and a missing one leaves its field null.
		// lang is looked up by the XML namespace together with the local name lang.
		value = attributes.getValue("");
		if (value != null)
			this.unnamed = new String(value);		
		
		value = attributes.getValue("http://www.w3.org/XML/1998/namespace", "lang");
		if (value != null)
			this.lang = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri) {
		throw new RuntimeException("Element 'CT_Keyword' sholdn't have child element '" + uri + "'!");
	}

}
