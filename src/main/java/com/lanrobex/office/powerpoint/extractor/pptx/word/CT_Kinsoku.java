/*
 * Stores the lang and val attributes of a childless element as Strings; any child name makes
 * getHandlerWithSetMember throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Kinsoku extends ElementRecord {
	
	public String lang;
	public String val;
	
	/**
	 * Both attributes are required and read in order; if lang is missing, new String(null) throws
	 * NullPointerException before val is read.
	 */
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lang");
		this.lang = new String (value);
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		this.val = new String (value);
	}
	
	public ElementRecord getHandlerWithSetMember (String memberName) {
		throw new RuntimeException ("Element 'CT_Kinsoku' sholdn't have child element '" + memberName + "'!");
	}
	
	
}
