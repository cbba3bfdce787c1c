/*
 * Holds a color temperature picture effect whose single optional integer attribute, colorTemp,
 * replaces the field default. Any child element is rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureEffectColorTemperature extends ElementRecord {

	/**
	 * Used when the colorTemp attribute is absent. A present value such as colorTemp="4700"
	 * replaces it with 4700.
	 */
	public int colorTemp = 6500;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;

		value = attributes.getValue("", "colorTemp");
		// A missing attribute leaves the default. A value that is not a decimal int throws
		// NumberFormatException.
		if (value != null) {
			colorTemp = Integer.parseInt(value);
		}
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		throw new RuntimeException("Element 'CT_PictureEffectColorTemperature' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
