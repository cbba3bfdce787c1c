/*
 * Holds a target made of a numeric spid and a bookmark name, both required attributes of an
 * element that takes no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_MediaBookmarkTarget extends ElementRecord {
	
	public long spid;
	public String bmkName;


	public CT_MediaBookmarkTarget() {

	
	}


	public void setAttributes(Attributes attributes) throws SAXException {
		String strVal = null;
		
		
		
		strVal = attributes.getValue("","spid");
		// spid is parsed first, so a missing or non-integer value throws NumberFormatException
		// before bmkName is read. A missing bmkName then throws NullPointerException from the
		// String constructor.
		this.spid = Long.parseLong(strVal);
		
		
		
		strVal = attributes.getValue("","bmkName");
		this.bmkName = new String(strVal);
		
	
	 }	

	public ElementRecord getHandlerWithSetMember(String uri, String name) {
		

		
    throw new RuntimeException("Element 'CT_MediaBookmarkTarget' sholdn't have child element '" + name + "'!");
    
	 }
	public ElementRecord getHandlerWithSetMember(String name){
		return this.getHandlerWithSetMember(null, name);
	}
}
