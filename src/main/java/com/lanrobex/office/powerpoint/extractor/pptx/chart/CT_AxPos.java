/*
 * Stores an axis position taken from the val attribute and rejects any child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_AxPos extends ElementRecord {

	public String val;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;
		// val is required: when it is absent, getValue returns null and the String constructor
		// throws NullPointerException.
		value = atts.getValue("", "val");
		val = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException(
				"Element 'CT_AxPos' sholdn't have child element '" + localName
						+ "'!");
	}

}
