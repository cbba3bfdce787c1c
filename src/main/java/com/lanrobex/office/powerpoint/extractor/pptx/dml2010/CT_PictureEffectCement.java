/*
 * Parses a cement picture effect. The optional integer attributes trans and crackSpacing replace
 * their field defaults, and child elements are rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureEffectCement extends ElementRecord {

	public int trans = 0;
	
	/**
	 * Stays 24 unless crackSpacing is present, so trans="40" alone gives trans 40 and crackSpacing
	 * 24.
	 */
	public int crackSpacing = 24;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;

		value = attributes.getValue("", "trans");
		if (value != null) {
			trans = Integer.parseInt(value);
		}

		value = attributes.getValue("", "crackSpacing");
		if (value != null) {
			crackSpacing = Integer.parseInt(value);
		}
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		throw new RuntimeException("Element 'CT_PictureEffectCement' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
