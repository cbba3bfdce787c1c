/*
 * Keeps the four edge values of a geometry rectangle as unparsed strings and accepts no child
 * elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GeomRect extends ElementRecord{

	public CT_GeomRect() {
		super();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		value = attrs.getValue("l");
		l = new String(value);
		value = attrs.getValue("t");
		t = new String(value);
		// The r attribute is stored in the field right, not r. All four attributes must be
		// present, since a missing one makes new String(null) throw NullPointerException.
		value = attrs.getValue("r");
		right = new String(value);
		value = attrs.getValue("b");
		b = new String(value);
	}

	public String l;

	public String t;

	public String right;

	public String b;

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_GeomRect' sholdn't have child element '"+ localName + "'!");
	}

}
