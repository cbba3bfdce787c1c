/*
 * Holds the in and out values of an element with no children, both kept as text and each
 * defaulting to "0".
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_MediaFade extends ElementRecord {
	
	public String in;
	public String out;


	public CT_MediaFade() {
		// The defaults are text, not numbers, and survive only if the matching attribute is
		// absent.
		this.in = "0";
		this.out = "0";
	
	}


	public void setAttributes(Attributes attributes) throws SAXException {
		String strVal = null;
		
		
		
		strVal = attributes.getValue("","in");
		// Present values are stored without parsing, so "0.5" or an empty string is kept exactly
		// as given.
		if (strVal!=null) {
			String val = new String(strVal);
			this.in = val;
		}
		
		
		
		strVal = attributes.getValue("","out");
		if (strVal!=null) {
			String val = new String(strVal);
			this.out = val;
		}
		
	
	 }	

	public ElementRecord getHandlerWithSetMember(String uri, String name) {
		

		
    throw new RuntimeException("Element 'CT_MediaFade' sholdn't have child element '" + name + "'!");
    
	 }
	public ElementRecord getHandlerWithSetMember(String name){
		return this.getHandlerWithSetMember(null, name);
	}
}
