/*
 * Keeps the required val attribute of a childless element as a String and rejects any child
 * element with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Lang extends ElementRecord {

	public String val;
	
	/**
	 * A missing val makes new String(null) throw NullPointerException.
	 */
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		this.val = new String (value);
	}
	
	public ElementRecord getHandlerWithSetMember (String memberName) {
		throw new RuntimeException ("Element 'CT_Lang' sholdn't have child element '" + memberName + "'!");
	}
	
	
}
