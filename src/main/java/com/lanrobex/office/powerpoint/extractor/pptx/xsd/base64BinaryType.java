package com.lanrobex.office.powerpoint.extractor.pptx.xsd;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class base64BinaryType extends ElementRecord implements BaseType
{
	public byte[] value;

	@Override
	public void setValue(String value)
	{
		// Keeps the bytes of the characters in the platform default charset; no base64 decoding
		// happens here. Null input throws NullPointerException.
		this.value = value.getBytes();

	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException("Element 'base64BinaryType' sholdn't have child element '" + localName + "'!");
	}

}
