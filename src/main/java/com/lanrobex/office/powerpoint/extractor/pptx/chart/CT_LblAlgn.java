/*
 * Stores the val attribute as text, with no default, and allows no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_LblAlgn complex type.
 */
public class CT_LblAlgn extends ElementRecord {

	public String val;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {

		String value = null;
		value = attr.getValue("", "val");
		// There is no null check. If val is absent, getValue returns null and new String(null)
		// throws NullPointerException, so the attribute must be present.
		this.val = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_LblAlgn' sholdn't have child element '" + localName + "'!");
	}

}
