/*
 * Captures an HSL color change as three integers with no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLByHslColorTransform extends ElementRecord{
	//attribute
	public int h;
	public int s;
	public int l;
	
	/**
	 * All three attributes are required because there is no null check. A missing or non-numeric
	 * h, s or l makes Integer.parseInt throw NumberFormatException, and the fields after it are
	 * left unset.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("h");
		this.h = Integer.parseInt(value);
		value = attributes.getValue("s");
		this.s = Integer.parseInt(value);
		value = attributes.getValue("l");
		this.l = Integer.parseInt(value);

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		
		throw new RuntimeException("Element 'CT_TLByHslColorTransform' sholdn't have child element '" + localName + "'!");
	}
	
}
