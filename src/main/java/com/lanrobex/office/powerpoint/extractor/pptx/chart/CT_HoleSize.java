/*
 * Reads one integer val attribute, keeps 10 when the attribute is absent, and rejects every child
 * element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_HoleSize complex type.
 */
public class CT_HoleSize extends ElementRecord {

	public long val = 10L;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {

		String value = null;
		value = attr.getValue("", "val");
		if (value != null) {
			// Text that is not a whole number, such as "10%" or "2.5", makes Long.parseLong throw
			// NumberFormatException.
			this.val = Long.parseLong(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_HoleSize' sholdn't have child element '" + localName + "'!");
	}

}
