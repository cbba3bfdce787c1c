/*
 * Leaf record that reads an optional spokes count, defaulting to 4, and allows no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_WheelTransition extends ElementRecord {
	//Handler Members:
	public long spokes=4L;
	public void setAttributes (Attributes atts) throws SAXException{
		String tmp = null;
		tmp = atts.getValue("spokes");
		if(tmp!=null)
			spokes = Long.parseLong(tmp);
	}	
	public ElementRecord getHandlerWithSetMember(String tagName){
		throw new RuntimeException("Element 'CT_WheelTransition' sholdn't have child element '"+ tagName +"'!");
	}
}
