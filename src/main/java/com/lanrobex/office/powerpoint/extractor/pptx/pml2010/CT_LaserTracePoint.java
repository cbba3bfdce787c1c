/*
 * Holds one point of a trace: the text attribute t and the whole-number coordinates x and y, all
 * three of them required.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_LaserTracePoint extends ElementRecord {
	
	public String t;
	public long x;
	public long y;


	public CT_LaserTracePoint() {

		// These zeros only last until setAttributes runs, which overwrites both coordinates.
		this.x = 0L;
	
		this.y = 0L;
	
	}


	public void setAttributes(Attributes attributes) throws SAXException {
		String strVal = null;
		
		
		
		// None of the three attributes is null-checked. A missing t makes the String constructor
		// throw NullPointerException, and a missing or non-integer x or y makes Long.parseLong
		// throw NumberFormatException after the earlier fields are already set.
		strVal = attributes.getValue("","t");
		this.t = new String(strVal);
		
		
		
		strVal = attributes.getValue("","x");
		this.x = Long.parseLong(strVal);
		
		
		
		strVal = attributes.getValue("","y");
		this.y = Long.parseLong(strVal);
		
		
	
	 }	

	public ElementRecord getHandlerWithSetMember(String uri, String name) {
		

		
    throw new RuntimeException("Element 'CT_LaserTracePoint' sholdn't have child element '" + name + "'!");
    
	 }
	public ElementRecord getHandlerWithSetMember(String name){
		return this.getHandlerWithSetMember(null, name);
	}
}
