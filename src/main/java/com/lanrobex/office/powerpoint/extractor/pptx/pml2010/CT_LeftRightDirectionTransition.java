/*
 * Holds the single direction attribute of a transition element that takes no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * dir starts at the schema default "l", which is kept when the attribute is absent.
 */
public class CT_LeftRightDirectionTransition extends ElementRecord {
	
	public String dir = "l";


	public void setAttributes(Attributes attributes) throws SAXException {
		String strVal = null;
		
		
		
		// The text is stored unchanged, with no check against a set of allowed values.
		strVal = attributes.getValue("","dir");
		if (strVal!=null) {
			String val = new String(strVal);
			this.dir = val;
		}
		
	
	 }	

	public ElementRecord getHandlerWithSetMember(String uri, String name) {
		

		
    // Any child element, whatever its name or namespace, ends parsing with an unchecked exception.
    throw new RuntimeException("Element 'CT_LeftRightDirectionTransition' sholdn't have child element '" + name + "'!");
    
	 }
	public ElementRecord getHandlerWithSetMember(String name){
		return this.getHandlerWithSetMember(null, name);
	}
}
