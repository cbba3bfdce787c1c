/*
 * Holds the single integer val attribute of an element that may have no children; any child
 * element name raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextSpacingPercent extends ElementRecord {

	public int val;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String value = null;
		value = attr.getValue("val");
		// val is required: a missing attribute passes null to Integer.parseInt, which throws
		// NumberFormatException, and so does text such as "1.5".
		val = Integer.parseInt(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_TextSpacingPercent' sholdn't have child element '" + name + "'!");
	}

}
