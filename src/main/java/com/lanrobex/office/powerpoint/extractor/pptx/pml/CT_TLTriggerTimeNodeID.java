/*
 * Leaf record that parses the required val attribute into a long and accepts no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLTriggerTimeNodeID extends ElementRecord {
	//Handler Members:
	public long val;
	public void setAttributes (Attributes atts) throws SAXException{
		String tmp = null;
		tmp = atts.getValue("val");
		// A missing val reaches parseLong as null and throws NumberFormatException, as text such
		// as "12a" does; "42" gives 42.
		val = Long.parseLong(tmp);
	}	
	public ElementRecord getHandlerWithSetMember(String tagName){
		throw new RuntimeException("Element 'CT_TLTriggerTimeNodeID' sholdn't have child element '"+ tagName +"'!");
	}
}
