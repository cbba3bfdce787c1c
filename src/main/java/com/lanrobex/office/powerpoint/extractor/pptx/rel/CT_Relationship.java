/*
 * Records one relationship entry by copying four attributes, looked up by qualified name, into
 * public string fields, and refuses every child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.rel;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Relationship extends ElementRecord{
	/* xml fields */
	public String Id;
	public String Type;
	public String Target;
	public String TargetMode;
	
	public String unnamed;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		
		String value = null;
		// TargetMode is optional: when it is absent the field is left as it was, null on a fresh
		// record.
		value = attributes.getValue("TargetMode");if(value!=null){
		TargetMode = new String(value);
		}
		// Target, Type and Id are required: a missing one makes new String(null) throw
		// NullPointerException, rethrown unchanged, so fields assigned before it stay set and
		// later ones do not.
		value = attributes.getValue("Target");try{
		Target = new String(value);} catch (NullPointerException e){throw e;}
		value = attributes.getValue("Type");try{
		Type = new String(value);} catch (NullPointerException e){throw e;}
		value = attributes.getValue("Id");try{
		Id = new String(value);} catch (NullPointerException e){throw e;}
		
		
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String qName){
		
		throw new RuntimeException("Element 'CT_Relationship' sholdn't have child element '" + qName +"'!");
		
	}
	
}
