/*
 * Parses a point's x and y attributes as ints, both required, and rejects any child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLPoint extends ElementRecord {
	public int x;
	public int y;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("x");
		// x is parsed before y, so a bad x throws NumberFormatException before y is read. A value
		// like "-5000" parses as a negative number.
		x = Integer.parseInt(value);
		value = attributes.getValue("y");
		y = Integer.parseInt(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_TLPoint' sholdn't have child element '"+ name +"'!");
	}
}
