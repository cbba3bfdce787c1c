/*
 * Stands for a group-fill element that has no data of its own: attributes are ignored and any
 * child element makes parsing fail with an unchecked exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GroupFillProperties extends ElementRecord {

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		
	
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		throw new RuntimeException("Element 'CT_GroupFillProperties' sholdn't have child element '" 
				+ qName + "'!"); 
	}

}
