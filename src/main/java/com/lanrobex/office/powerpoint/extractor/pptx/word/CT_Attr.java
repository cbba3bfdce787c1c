/*
 * Copies three namespaced string attributes of one element into fields and rejects every child
 * element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Attr extends ElementRecord{
	/* xml fields */
	public String name;
	public String uri;
	public String val;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		
		String value = null;
		// uri is optional and stays null when absent.
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "uri");if(value!=null){
		uri = new String(value);
		}
		// name and val are required: a missing one makes new String(null) throw
		// NullPointerException, rethrown as is; uri is read first, so it may already be set when
		// that happens.
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");try{
		name = new String(value);} catch (NullPointerException e){throw e;}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");try{
		val = new String(value);} catch (NullPointerException e){throw e;}
		
		
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String qName){
		
		throw new RuntimeException("Element 'CT_Attr' sholdn't have child element '" + qName +"'!");
		
	}
	
}
