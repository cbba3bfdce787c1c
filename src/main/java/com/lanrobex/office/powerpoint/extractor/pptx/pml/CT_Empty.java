/*
 * Represents an element with neither attributes nor children: setAttributes ignores its input, and
 * getHandlerWithSetMember throws a RuntimeException for every child name.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Empty extends ElementRecord{

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException(new StringBuilder("Element 'CT_Empty' sholdn't have child element '").append(name).append("'!").toString());
	}
}
