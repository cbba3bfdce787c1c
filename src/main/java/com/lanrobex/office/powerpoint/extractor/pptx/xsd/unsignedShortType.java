/*
 * Reads an element's text into an int field; attributes are ignored and child elements raise a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.xsd;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class unsignedShortType extends ElementRecord implements BaseType
{
	public int value;

	@Override
	public void setValue(String value)
	{
		// An int holds 0 to 65535 without overflow, so "65535" fits here although Short.parseShort
		// would reject it.
		this.value = Integer.parseInt(value);
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException("Element 'unsignedShortType' sholdn't have child element '" + localName + "'!");
	}

}
