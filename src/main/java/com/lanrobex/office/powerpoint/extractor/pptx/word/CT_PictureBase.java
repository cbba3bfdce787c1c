/*
 * Record for an element that takes no attributes and accepts no child elements; any child at all
 * makes it throw an exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureBase extends ElementRecord {

	@Override
	public void setAttributes(Attributes a) throws SAXException {
		String temp = null;
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// The exception names the offending child, so the message shows which element broke the
		// expected shape.
		throw new RuntimeException("Element 'CT_PictureBase' sholdn't have child element '"+localName+"'!");
	}
}
