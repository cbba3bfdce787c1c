/*
 * Records the ref attribute of a leaf element that accepts no children; any child name makes
 * getHandlerWithSetMember throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_EffectReference extends ElementRecord
{
	/**
	 * Null when the element has no ref attribute; otherwise it holds the attribute's value.
	 */
	public String ref;
	
	@Override 
	public void setAttributes(Attributes attributes) throws SAXException 
	{
	
		String tmpValue = null;
		tmpValue = attributes.getValue("ref");
		if (tmpValue != null)
			this.ref = new String(tmpValue);
	}
						
	@Override 
	public ElementRecord getHandlerWithSetMember(String uri) { 
	    throw new RuntimeException("Element 'CT_EffectReference' sholdn't have child element '" + uri + "'!");
	}
}
