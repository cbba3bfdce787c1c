/*
 * Reads the required numeric id attribute of a custom-show reference into a long; the element
 * takes no children, so any child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CustomShowId extends ElementRecord{
	public long id;
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String tmp = null;
		tmp = attrs.getValue("id");
		// A missing or non-numeric id throws NumberFormatException from Long.parseLong.
		id = Long.parseLong(tmp);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException(new StringBuilder("Element 'CT_CustomShowId' sholdn't have child element '").append(name).append("'!").toString());
	}
}
