/*
 * Holds a required time, kept as text, and a required whole-number objId of an event element that
 * takes no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_MediaPlaybackEventRecord extends ElementRecord {
	
	public String time;
	public long objId;


	public void setAttributes(Attributes attributes) throws SAXException {
		String strVal = null;
		
		
		
		strVal = attributes.getValue("","time");
		// There are no null checks here. A missing time throws NullPointerException, and a missing
		// or non-integer objId throws NumberFormatException; for example, "12" gives 12 but "12.0"
		// throws.
		this.time = new String(strVal);
		
		
		
		strVal = attributes.getValue("","objId");
		this.objId = Long.parseLong(strVal);
		
	
	 }	

	public ElementRecord getHandlerWithSetMember(String uri, String name) {
		

		
    throw new RuntimeException("Element 'CT_MediaPlaybackEventRecord' sholdn't have child element '" + name + "'!");
    
	 }
	public ElementRecord getHandlerWithSetMember(String name){
		return this.getHandlerWithSetMember(null, name);
	}
}
