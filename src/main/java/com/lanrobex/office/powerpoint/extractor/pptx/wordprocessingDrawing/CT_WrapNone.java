/*
 * Record that holds no data, so an anchor learns from it only that the element was present;
 * setAttributes reads nothing.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.wordprocessingDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_WrapNone extends ElementRecord {

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Every child name throws RuntimeException, so only an empty element gets through.
		throw new RuntimeException("Element 'CT_WrapNone' sholdn't have child element '" + localName + "'!");
	}

}
