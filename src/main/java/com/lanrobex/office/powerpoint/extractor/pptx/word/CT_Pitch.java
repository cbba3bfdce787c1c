/*
 * Record holding the single required val attribute of its element, read from the WordprocessingML
 * main namespace; the element may not have children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Pitch extends ElementRecord {

	/** required*/
	public String val;

	@Override
	public void setAttributes(Attributes a) throws SAXException {
		String temp = null;
		// A missing val gives null here, and new String(null) throws NullPointerException.
		temp = a.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");; val = new String(temp);
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_Pitch' sholdn't have child element '"+localName+"'!");
	}
}
