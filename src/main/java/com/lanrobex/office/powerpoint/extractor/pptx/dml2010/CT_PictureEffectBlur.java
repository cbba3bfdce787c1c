/*
 * Holds a blur picture effect with one optional integer attribute, radius, and rejects every child
 * element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureEffectBlur extends ElementRecord {

	/**
	 * Kept when the element has no radius attribute, so an element with no attributes leaves
	 * radius at 10.
	 */
	public int radius = 10;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;

		value = attributes.getValue("", "radius");
		// Only a present attribute is parsed. A present value that is not a decimal int still
		// throws NumberFormatException.
		if (value != null) {
			radius = Integer.parseInt(value);
		}
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		throw new RuntimeException("Element 'CT_PictureEffectBlur' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
