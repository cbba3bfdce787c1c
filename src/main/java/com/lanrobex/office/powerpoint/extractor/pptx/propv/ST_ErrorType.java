/*
 * Holds one string value read from an element's attributes and rejects every child element, so its
 * data arrives only through setAttributes.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.propv;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ST_ErrorType extends ElementRecord{
	/* xml fields */
	public String unnamed;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		
		String value = null;
		// The looked-up value is copied into unnamed; if the lookup yields null, new String(null)
		// throws NullPointerException and the catch rethrows it unchanged.
		value = attributes.getValue("");try{
		unnamed = new String(value);} catch (NullPointerException e){throw e;}
		
		
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String qName){
		
		// Any child name at all ends this element's parsing with an unchecked exception.
		throw new RuntimeException("Element 'ST_ErrorType' sholdn't have child element '" + qName +"'!");
		
	}
	
}
