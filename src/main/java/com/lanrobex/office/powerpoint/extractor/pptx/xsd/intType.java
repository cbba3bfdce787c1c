/*
 * Parses an element's text as an int; attributes are ignored and child elements raise a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.xsd;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class intType extends ElementRecord implements BaseType
{
	public int value;

	@Override
	public void setValue(String value)
	{
		// The accepted range is -2147483648 to 2147483647, and whitespace is not trimmed, so " 5"
		// throws NumberFormatException.
		this.value = Integer.parseInt(value);
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException("Element 'intType' sholdn't have child element '" + localName + "'!");
	}

}
