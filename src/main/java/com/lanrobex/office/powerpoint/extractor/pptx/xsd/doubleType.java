/*
 * Parses an element's text as a double; attributes are ignored and child elements raise a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.xsd;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class doubleType extends ElementRecord implements BaseType
{
	public double value;

	@Override
	public void setValue(String value)
	{
		// Surrounding whitespace is trimmed and "NaN" and "Infinity" are accepted; any other
		// non-numeric text throws NumberFormatException.
		this.value = Double.parseDouble(value);

	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException("Element 'doubleType' sholdn't have child element '" + localName + "'!");
	}

}
