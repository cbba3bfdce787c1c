/*
 * Reads the dir attribute of a transition element that takes a side direction, and rejects any
 * child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SideDirectionTransition extends ElementRecord {

	public String dir= "l";
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value= null;
		value= attributes.getValue("dir");
		if(value != null) {
			// The text is stored as given, with no check against allowed values. Without the
			// attribute, dir stays "l".
			dir= new String(value);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_SideDirectionTransition' sholdn't have child element '" + localName + "'!");
	}

}
