/*
 * Holds the showStatus flag of an element that has no children, read from its unqualified
 * attribute.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BrowseMode extends ElementRecord {
	
	public boolean showStatus;


	public CT_BrowseMode() {
		// This default of true stands whenever the attribute is missing, because setAttributes
		// only writes the field when a value is present.
		this.showStatus = true;
	
	}


	public void setAttributes(Attributes attributes) throws SAXException {
		String strVal = null;
		
		
		
		strVal = attributes.getValue("","showStatus");
		if (strVal!=null) {
			boolean val = Boolean.parseBoolean(strVal);
			// parseBoolean accepts only "true", in any case, so "1" is added by hand. "true",
			// "TRUE" and "1" all give true, while "0", "false" or "yes" give false.
			val = val||("1".equals(strVal));
	
			showStatus = val;
		}
	
	 }	

	public ElementRecord getHandlerWithSetMember(String uri, String name) {
		

		
    throw new RuntimeException("Element 'CT_BrowseMode' sholdn't have child element '" + name + "'!");
    
	 }
	public ElementRecord getHandlerWithSetMember(String name){
		return this.getHandlerWithSetMember(null, name);
	}
}
