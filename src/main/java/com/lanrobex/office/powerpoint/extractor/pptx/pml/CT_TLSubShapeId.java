/*
 * Keeps a sub-shape's required spid text and rejects any child element with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLSubShapeId extends ElementRecord {
	public String spid;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("spid");
		// A missing spid makes new String(null) throw NullPointerException, so the attribute is
		// required.
		spid = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_TLSubShapeId' sholdn't have child element '"+ name +"'!");
	}
}
