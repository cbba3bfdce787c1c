/*
 * Parses a paint-brush picture effect. The optional integer attributes trans and brushSize
 * override their defaults, and child elements are rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureEffectPaintBrush extends ElementRecord {

	public int trans = 0;
	
	/**
	 * Stays 2 unless brushSize is present. For example, trans="50" alone gives trans 50 and
	 * brushSize 2.
	 */
	public int brushSize = 2;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;

		value = attributes.getValue("", "trans");
		if (value != null) {
			trans = Integer.parseInt(value);
		}

		value = attributes.getValue("", "brushSize");
		if (value != null) {
			brushSize = Integer.parseInt(value);
		}
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		throw new RuntimeException("Element 'CT_PictureEffectPaintBrush' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
