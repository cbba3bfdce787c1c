/*
 * Reads an element's text into a long field; attributes are ignored and child elements raise a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.xsd;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class unsignedIntType extends ElementRecord implements BaseType
{
	public long value;

	@Override
	public void setValue(String value)
	{
		// A long covers the whole range from 0 to 4294967295, so "4294967295" fits here although
		// it would overflow Integer.parseInt.
		this.value = Long.parseLong(value);

	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException("Element 'unsignedIntType' sholdn't have child element '" + localName + "'!");
	}

}
