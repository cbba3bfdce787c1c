/*
 * Keeps the optional val attribute as a string and rejects any child element with a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OnOff extends ElementRecord{
		
	// data wrapper
	public java.lang.String val;
			
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
			String value = null;				
			value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
			// Unlike the other val-reading records in this package, a missing attribute is
			// tolerated: val stays null instead of new String throwing.
			if(value!=null){
				val = new String(value);
			}				
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_OnOff' sholdn't have child element '" + localName + "'!");
	}			
	
}
