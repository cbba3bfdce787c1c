/*
 * Parses an element's text as a short; attributes are ignored and child elements raise a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.xsd;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class shortType extends ElementRecord implements BaseType
{
	public short value;

	@Override
	public void setValue(String value)
	{
		// The accepted range is -32768 to 32767, so "40000" throws NumberFormatException.
		this.value = Short.parseShort(value);
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException("Element 'shortType' sholdn't have child element '" + localName + "'!");
	}

}
