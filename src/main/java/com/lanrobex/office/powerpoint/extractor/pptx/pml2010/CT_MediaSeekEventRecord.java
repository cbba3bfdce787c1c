/*
 * Holds the time, objId and seek value of an event element that takes no children. All three
 * attributes are required.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_MediaSeekEventRecord extends ElementRecord {
	
	public String time;
	public long objId;
	public String seek;


	public void setAttributes(Attributes attributes) throws SAXException {
		String strVal = null;
		
		
		
		// The attributes are read in the order time, objId, seek. A missing time throws
		// NullPointerException and a bad objId throws NumberFormatException. A missing seek throws
		// NullPointerException only after the first two fields are set.
		strVal = attributes.getValue("","time");
		this.time = new String(strVal);
		
		
		
		strVal = attributes.getValue("","objId");
		this.objId = Long.parseLong(strVal);
		
		
		
		strVal = attributes.getValue("","seek");
		this.seek = new String(strVal);
		
	
	 }	

	public ElementRecord getHandlerWithSetMember(String uri, String name) {
		

		
    throw new RuntimeException("Element 'CT_MediaSeekEventRecord' sholdn't have child element '" + name + "'!");
    
	 }
	public ElementRecord getHandlerWithSetMember(String name){
		return this.getHandlerWithSetMember(null, name);
	}
}
