/*
 * Parses a crisscross-etching picture effect. The optional integer attributes trans and pressure
 * override non-zero defaults, and the element accepts no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureEffectCrisscrossEtching extends ElementRecord {

	/**
	 * Both defaults stay unless their attribute is present. For example, trans="10" alone gives
	 * trans 10 and pressure 30.
	 */
	public int trans = 75;
	
	public int pressure = 30;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;

		value = attributes.getValue("", "trans");
		if (value != null) {
			trans = Integer.parseInt(value);
		}

		value = attributes.getValue("", "pressure");
		if (value != null) {
			pressure = Integer.parseInt(value);
		}
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		throw new RuntimeException("Element 'CT_PictureEffectCrisscrossEtching' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
