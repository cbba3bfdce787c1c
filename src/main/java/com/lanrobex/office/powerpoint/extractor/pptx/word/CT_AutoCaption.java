/*
 * Keeps two required namespaced string attributes, name and caption, and rejects any child
 * element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_AutoCaption extends ElementRecord{
	/* xml fields */
	public String name;
	public String caption;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		
		String value = null;
		// A missing attribute makes new String(null) throw NullPointerException, which is
		// rethrown; when caption is the one missing, name has already been assigned.
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");try{
		name = new String(value);} catch (NullPointerException e){throw e;}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "caption");try{
		caption = new String(value);} catch (NullPointerException e){throw e;}
		
		
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String qName){
		
		throw new RuntimeException("Element 'CT_AutoCaption' sholdn't have child element '" + qName +"'!");
		
	}
	
}
