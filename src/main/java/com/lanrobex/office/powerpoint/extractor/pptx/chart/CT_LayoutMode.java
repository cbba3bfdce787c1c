/*
 * Keeps the val attribute as text, defaults to "factor" when it is missing, and throws for any
 * child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_LayoutMode complex type.
 */
public class CT_LayoutMode extends ElementRecord {

	public String val = "factor";

	@Override
	public void setAttributes(Attributes attr) throws SAXException {

		String value = null;
		value = attr.getValue("", "val");
		if (value != null) {
			// Any present value is stored without being checked against a fixed set of words.
			this.val = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_LayoutMode' sholdn't have child element '" + localName + "'!");
	}

}
