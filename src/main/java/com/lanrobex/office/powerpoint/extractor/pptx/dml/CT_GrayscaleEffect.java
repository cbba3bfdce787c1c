/*
 * Represents an element that takes no attributes and no children; any child element stops parsing.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GrayscaleEffect extends ElementRecord {

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		
	
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		// Every child name reaches this throw, so even a well-formed child makes the unchecked
		// exception escape to the caller.
		throw new RuntimeException("Element 'CT_GrayscaleEffect' sholdn't have child element '" 
				+ qName + "'!"); 
	}

}
