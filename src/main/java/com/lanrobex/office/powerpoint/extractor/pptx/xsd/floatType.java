/*
 * Parses an element's text as a float; attributes are ignored and child elements raise a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.xsd;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class floatType extends ElementRecord implements BaseType
{
	public float value;

	@Override
	public void setValue(String value)
	{
		// The text is rounded to the nearest float, so "0.1" is not held exactly; non-numeric text
		// throws NumberFormatException.
		this.value = Float.parseFloat(value);

	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException("Element 'floatType' sholdn't have child element '" + localName + "'!");
	}

}
