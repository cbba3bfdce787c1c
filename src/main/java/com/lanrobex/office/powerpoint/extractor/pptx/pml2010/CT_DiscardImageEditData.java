/*
 * Holds one boolean val attribute of an element that takes no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DiscardImageEditData extends ElementRecord {
	
	public boolean val;


	public CT_DiscardImageEditData() {

	
	}


	public void setAttributes(Attributes attributes) throws SAXException {
		String strVal = null;
		
		
		
		strVal = attributes.getValue("","val");
		// There is no null check, yet a missing val is harmless: parseBoolean(null) returns false
		// and "1".equals(null) is false, so absence means false. "true" in any case, or "1", gives
		// true.
		boolean val = Boolean.parseBoolean(strVal);
		val = val||("1".equals(strVal));

		this.val = val;
		
	
	 }	

	public ElementRecord getHandlerWithSetMember(String uri, String name) {
		

		
    throw new RuntimeException("Element 'CT_DiscardImageEditData' sholdn't have child element '" + name + "'!");
    
	 }
	public ElementRecord getHandlerWithSetMember(String name){
		return this.getHandlerWithSetMember(null, name);
	}
}
