/*
 * Holds one required whole-number val attribute of an element that takes no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DefaultImageDpi extends ElementRecord {
	
	public long val;


	public CT_DefaultImageDpi() {

	
	}


	public void setAttributes(Attributes attributes) throws SAXException {
		String strVal = null;
		
		
		
		strVal = attributes.getValue("","val");
		// There is no null check here, so a missing or non-numeric val makes Long.parseLong throw
		// NumberFormatException. For example, "220" gives 220 but "220.5" throws.
		this.val = Long.parseLong(strVal);
		
		
	
	 }	

	public ElementRecord getHandlerWithSetMember(String uri, String name) {
		

		
    throw new RuntimeException("Element 'CT_DefaultImageDpi' sholdn't have child element '" + name + "'!");
    
	 }
	public ElementRecord getHandlerWithSetMember(String name){
		return this.getHandlerWithSetMember(null, name);
	}
}
