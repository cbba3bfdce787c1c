/*
 * Reads the val attribute as a double and permits no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_LogBase complex type.
 */
public class CT_LogBase extends ElementRecord {

	public double val;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {

		String value = null;
		value = attr.getValue("", "val");
		// There is no null check or default. A missing val passes null to Double.parseDouble,
		// which throws NullPointerException. "10" gives 10.0, while "ten" throws
		// NumberFormatException.
		this.val = Double.parseDouble(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_LogBase' sholdn't have child element '" + localName + "'!");
	}

}
