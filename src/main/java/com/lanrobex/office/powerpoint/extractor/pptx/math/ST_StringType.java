/*
 * Reads one attribute into a string field for later use; both child-lookup overloads lead to a
 * single method that throws, so a nested element aborts handling of this element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Holds a single text value in unnamed. Any child element ends the parse with an exception.
 */
public  class ST_StringType extends com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord
{
	public String unnamed  = null;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException
	{
		String val = null;
		org.xml.sax.Attributes mAttrs = attrs;
		// SAX getValue returns null when no matching attribute exists, which leaves unnamed null.
		val= mAttrs.getValue("", "");
		this.unnamed = (val != null) ? new String(val) : null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName)
	{
		throw new RuntimeException("Element 'ST_StringType' sholdn't have child element '"+localName+"'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Passes a null namespace so both overloads share the same throwing path.
		return getHandlerWithSetMember(null,localName);
	}
}
