/*
 * Captures the two attributes of an element that has no children: a relationship id and a type,
 * each stored as its own String copy. getHandlerWithSetMember throws for every child name, so any
 * nested element ends in a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_HdrFtrRef extends ElementRecord {
	
	public String id;
	public String type;
	
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		this.id = new String (value);
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
		this.type = new String (value);
	}
	
	public ElementRecord getHandlerWithSetMember (String memberName) {
		throw new RuntimeException ("Element 'CT_HdrFtrRef' sholdn't have child element '" + memberName + "'!");
	}
	
	
}
