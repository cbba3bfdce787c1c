/*
 * Captures an RGB color change as three integers with no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLByRgbColorTransform extends ElementRecord{
	//attribute
	public int red;
	public int g;
	public int b;
	/**
	 * The XML attribute r is stored in the field red, while g and b keep their names. All three
	 * are required, since a missing or non-numeric value makes Integer.parseInt throw.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("r");
		this.red = Integer.parseInt(value);
		value = attributes.getValue("g");
		this.g = Integer.parseInt(value);
		value = attributes.getValue("b");
		this.b = Integer.parseInt(value);

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		
		throw new RuntimeException("Element 'CT_TLByRgbColorTransform' sholdn't have child element '" + localName + "'!");
	}
	
}
