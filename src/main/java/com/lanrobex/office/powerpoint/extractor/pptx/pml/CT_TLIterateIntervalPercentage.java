/*
 * Holds one required integer val attribute and accepts no child elements; any child name throws a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLIterateIntervalPercentage extends ElementRecord {
	public int val;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("val");
		// val must be present and a decimal int. Integer.parseInt throws NumberFormatException on
		// null or on text such as "50.5".
		val = Integer.parseInt(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_TLIterateIntervalPercentage' sholdn't have child element '"+ name +"'!");
	}
}
