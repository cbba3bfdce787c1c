/*
 * Parses a cutout picture effect. The optional integer attributes trans and numberOfShades replace
 * their defaults, and child elements are rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureEffectCutout extends ElementRecord {

	public int trans = 0;
	
	/**
	 * Stays 2 when numberOfShades is absent. For example, numberOfShades="5" gives 5 while trans
	 * stays 0.
	 */
	public int numberOfShades = 2;
		
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;

		value = attributes.getValue("", "trans");
		if (value != null) {
			trans = Integer.parseInt(value);
		}

		value = attributes.getValue("", "numberOfShades");
		if (value != null) {
			numberOfShades = Integer.parseInt(value);
		}
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		throw new RuntimeException("Element 'CT_PictureEffectCutout' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
