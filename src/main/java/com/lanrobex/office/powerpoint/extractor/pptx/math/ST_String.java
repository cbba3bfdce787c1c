/*
 * Represents a math string-type element that reads no attributes and accepts no children, so the
 * record only marks that the element is present.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public  class ST_String extends com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord
{

	/**
	 * Does nothing beyond the superclass construction, since the class declares no fields of its
	 * own.
	 */
	public ST_String()
	{

	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException
	{
		@SuppressWarnings("unused")
		String val = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName)
	{
		// Every child, with or without a namespace, throws a RuntimeException naming it.
		throw new RuntimeException("Element 'ST_String' sholdn't have child element '"+localName+"'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null,localName);
	}
}
