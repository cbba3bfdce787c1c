/*
 * Records the optional pos and algn attributes of a childless element; an absent attribute leaves
 * pos at 0 or algn null, and any child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextTabStop extends ElementRecord {

	public int pos;
	public String algn;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String value = null;
		value = attr.getValue("pos");
		if (value != null) {
			// pos must parse as an int: "-12700" is accepted, while non-numeric text throws
			// NumberFormatException before algn is read.
			pos = Integer.parseInt(value);
		}
		value = attr.getValue("algn");
		if (value != null) {
			algn = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_TextTabStop' sholdn't have child element '" + name + "'!");
	}

}
