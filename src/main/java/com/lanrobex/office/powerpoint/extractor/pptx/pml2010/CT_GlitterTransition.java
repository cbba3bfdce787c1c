/*
 * Holds the direction and pattern options of a transition element with no children. The
 * constructor sets "l" and "diamond", and each attribute that is present replaces its default.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GlitterTransition extends ElementRecord {
	
	public String dir;
	public String pattern;


	public CT_GlitterTransition() {
		this.dir = "l";
		this.pattern = "diamond";
	
	}


	public void setAttributes(Attributes attributes) throws SAXException {
		String strVal = null;
		
		
		
		strVal = attributes.getValue("","dir");
		if (strVal!=null) {
			// Both values are copied as text without validation, so an unfamiliar direction or
			// pattern is kept unchanged.
			String val = new String(strVal);
			this.dir = val;
		}
		
		
		
		strVal = attributes.getValue("","pattern");
		if (strVal!=null) {
			String val = new String(strVal);
			this.pattern = val;
		}
		
	
	 }	

	/**
	 * Takes no children, so every child name, in any namespace, throws an unchecked exception.
	 */
	public ElementRecord getHandlerWithSetMember(String uri, String name) {
		

		
    throw new RuntimeException("Element 'CT_GlitterTransition' sholdn't have child element '" + name + "'!");
    
	 }
	public ElementRecord getHandlerWithSetMember(String name){
		return this.getHandlerWithSetMember(null, name);
	}
}
