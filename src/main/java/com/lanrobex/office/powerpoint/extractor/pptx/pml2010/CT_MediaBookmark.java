/*
 * Holds the name and time of one media bookmark, both optional text attributes. The bookmark takes
 * no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_MediaBookmark extends ElementRecord {
	
	public String name;
	public String time;


	public void setAttributes(Attributes attributes) throws SAXException {
		String strVal = null;
		
		
		
		// No default is set, so an absent attribute leaves its field null.
		strVal = attributes.getValue("","name");
		if (strVal!=null) {
			String val = new String(strVal);
			this.name = val;
		}
		
		
		
		strVal = attributes.getValue("","time");
		// The time is kept as raw text rather than parsed into a number.
		if (strVal!=null) {
			String val = new String(strVal);
			this.time = val;
		}
		
	
	 }	

	public ElementRecord getHandlerWithSetMember(String uri, String name) {
		

		
    throw new RuntimeException("Element 'CT_MediaBookmark' sholdn't have child element '" + name + "'!");
    
	 }
	public ElementRecord getHandlerWithSetMember(String name){
		return this.getHandlerWithSetMember(null, name);
	}
}
