/*
 * Marker record for a no-fill element: it carries no data, ignores every attribute and throws
 * RuntimeException for any child, so all it records is that the element appeared.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NoFillProperties extends ElementRecord {

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_NoFillProperties' sholdn't have child element '" + name + "'!");

	}
}
