/*
 * Leaf record that copies the required val attribute into a String and accepts no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLTriggerRuntimeNode extends ElementRecord {
	//Handler Members:
	public String val=null;
	public void setAttributes (Attributes atts) throws SAXException{
		String tmp = null;
		tmp = atts.getValue("val");
		// There is no absence check: getValue returns null for a missing val, and new String(null)
		// then throws NullPointerException.
		val = new String(tmp);
			
	}	
	public ElementRecord getHandlerWithSetMember(String tagName){
		throw new RuntimeException("Element 'CT_TLTriggerRuntimeNode' sholdn't have child element '"+ tagName +"'!");
	}
}
