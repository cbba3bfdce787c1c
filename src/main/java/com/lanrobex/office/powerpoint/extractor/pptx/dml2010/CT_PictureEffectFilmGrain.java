/*
 * Parses a film-grain picture effect. The optional integer attributes trans and grainSize override
 * their defaults, and any child element is rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureEffectFilmGrain extends ElementRecord {

	public int trans = 0;
	
	/**
	 * Stays 40 unless grainSize is present. For example, trans="25" alone leaves grainSize at 40.
	 */
	public int grainSize = 40;
		
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;

		value = attributes.getValue("", "trans");
		if (value != null) {
			trans = Integer.parseInt(value);
		}

		value = attributes.getValue("", "grainSize");
		if (value != null) {
			grainSize = Integer.parseInt(value);
		}
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		throw new RuntimeException("Element 'CT_PictureEffectFilmGrain' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
