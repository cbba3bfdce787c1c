/*
 * Parses an element's text as a signed byte; attributes are ignored and child elements raise a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.xsd;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class byteType extends ElementRecord implements BaseType
{
	public byte value;

	@Override
	public void setValue(String value)
	{
		// Only -128 to 127 is accepted; out-of-range or non-numeric text such as "200" throws
		// NumberFormatException.
		this.value = Byte.parseByte(value);
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException("Element 'byteType' sholdn't have child element '" + localName + "'!");
	}

}
