/*
 * Holds the st and end values of an element with no children as text, each defaulting to "0" when
 * its attribute is absent.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_MediaTrim extends ElementRecord {
	
	public String st;
	public String end;


	public CT_MediaTrim() {
		this.st = "0";
		this.end = "0";
	
	}


	public void setAttributes(Attributes attributes) throws SAXException {
		String strVal = null;
		
		
		
		// Present values replace the defaults without being parsed, so a value such as "1.5" is
		// stored as the string "1.5".
		strVal = attributes.getValue("","st");
		if (strVal!=null) {
			String val = new String(strVal);
			this.st = val;
		}
		
		
		
		strVal = attributes.getValue("","end");
		if (strVal!=null) {
			String val = new String(strVal);
			this.end = val;
		}
		
	
	 }	

	public ElementRecord getHandlerWithSetMember(String uri, String name) {
		

		
    // Any child element throws an unchecked exception that names the child.
    throw new RuntimeException("Element 'CT_MediaTrim' sholdn't have child element '" + name + "'!");
    
	 }
	public ElementRecord getHandlerWithSetMember(String name){
		return this.getHandlerWithSetMember(null, name);
	}
}
