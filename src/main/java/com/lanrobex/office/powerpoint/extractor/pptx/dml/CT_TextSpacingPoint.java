/*
 * Keeps the one integer val attribute of a childless element and turns any child name into a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextSpacingPoint extends ElementRecord {

	public int val;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String value = null;
		value = attr.getValue("val");
		// A missing val reaches Integer.parseInt as null and throws NumberFormatException, as does
		// a value outside int range such as "3000000000".
		val = Integer.parseInt(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_TextSpacingPoint' sholdn't have child element '" + name + "'!");
	}

}
