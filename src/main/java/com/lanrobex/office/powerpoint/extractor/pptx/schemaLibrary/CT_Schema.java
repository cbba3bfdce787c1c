/*
 * Holds one schema entry whose three optional attributes, looked up by namespace URI and local
 * name, are copied into string fields; it accepts no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.schemaLibrary;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Schema extends ElementRecord{
	/* xml fields */
	public String uri;
	public String manifestLocation;
	public String schemaLocation;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		
		String value = null;
		// Each lookup matches namespace URI and local name together, so an attribute without this
		// namespace is not found and its field stays null.
		value = attributes.getValue("http://schemas.openxmlformats.org/schemaLibrary/2006/main", "uri");if(value!=null){
		uri = new String(value);
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/schemaLibrary/2006/main", "manifestLocation");if(value!=null){
		manifestLocation = new String(value);
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/schemaLibrary/2006/main", "schemaLocation");if(value!=null){
		schemaLocation = new String(value);
		}
		
		
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String qName){
		
		throw new RuntimeException("Element 'CT_Schema' sholdn't have child element '" + qName +"'!");
		
	}
	
}
