/*
 * Represents an element whose content the parser does not keep: attributes are ignored, and any
 * child name makes getHandlerWithSetMember throw a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_EmptyElement extends ElementRecord
{
	
	@Override 
	public void setAttributes(Attributes attributes) throws SAXException 
	{
	
	}
						
	@Override 
	public ElementRecord getHandlerWithSetMember(String uri) { 
	    throw new RuntimeException("Element 'CT_EmptyElement' sholdn't have child element '" + uri + "'!");
	}
}
