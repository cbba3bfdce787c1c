/*
 * Record that carries no data: setAttributes reads nothing, and any child element throws
 * RuntimeException, so it can handle only an empty element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.wordprocessingDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ST_AlignH extends ElementRecord {

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'ST_AlignH' sholdn't have child element '" + localName + "'!");
	}

}
