/*
 * Parses an element's text as a long; attributes are ignored and child elements raise a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.xsd;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class longType extends ElementRecord implements BaseType
{
	public long value;

	@Override
	public void setValue(String value)
	{
		// A leading plus sign is accepted, so "+42" gives 42; values beyond the long range throw
		// NumberFormatException.
		this.value = Long.parseLong(value);

	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException("Element 'longType' sholdn't have child element '" + localName + "'!");
	}

}
