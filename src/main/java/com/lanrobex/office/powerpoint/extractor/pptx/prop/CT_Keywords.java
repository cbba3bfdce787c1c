/*
 * Collects a keywords element. Its own attributes are read the same way as in CT_Keyword, and
 * every value child becomes a new CT_Keyword that is appended to value2 before being returned for
 * filling.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.prop;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Keywords extends ElementRecord {
	public String unnamed;		// <restriction base="xsd:string"/> 
	public String lang;
	public List<CT_Keyword> value2;
	
	/**
	 * The list is created up front, so add never meets null, and an element with no value children
	 * leaves an empty list rather than null.
	 */
	public CT_Keywords() {
		this.value2 = new ArrayList<CT_Keyword>();
	}
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		
		value = attributes.getValue("");
		if (value != null)
			this.unnamed = new String(value);
		
		value = attributes.getValue("http://www.w3.org/XML/1998/namespace", "lang");
		if (value != null)
			this.lang = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri) {
		// Appending keeps every entry in document order: two value children give a list of size 2,
		// unlike the single-valued fields elsewhere, which are overwritten.
		if ("value".equals(uri)) {
			CT_Keyword tmp = new CT_Keyword();
			value2.add(tmp);
			return tmp;
		}
		throw new RuntimeException("Element 'CT_Keywords' sholdn't have child element '" + uri + "'!");
	}

}
