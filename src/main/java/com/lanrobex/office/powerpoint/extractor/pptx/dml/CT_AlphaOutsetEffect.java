/*
 * Reads an optional rad attribute as a long, defaulting to 0, and allows no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Outset Alpha Effect
 * 
 */
public class CT_AlphaOutsetEffect extends ElementRecord {

	public long rad = 0; // ST_Coordinate

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String nodeValue = null;

		nodeValue = atts.getValue("rad");
		if (nodeValue != null) {
			// A missing attribute leaves rad at 0; text that is not a whole number, such as "1.5",
			// throws NumberFormatException.
			this.rad = Long.parseLong(nodeValue);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_AlphaOutsetEffect' sholdn't have child element '" + name + "'!");
	}

}
