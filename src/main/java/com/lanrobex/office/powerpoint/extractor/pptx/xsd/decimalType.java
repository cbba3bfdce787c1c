/*
 * Parses an element's text into an arbitrary-precision BigDecimal; no attributes are read and
 * child elements raise a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.xsd;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigDecimal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class decimalType extends ElementRecord implements BaseType
{
	public BigDecimal value;

	@Override
	public void setValue(String value)
	{
		// The written scale is kept, so "1.50" and "1.5" are not equal under equals; blank or
		// malformed text throws NumberFormatException.
		this.value = new BigDecimal(value);
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException("Element 'decimalType' sholdn't have child element '" + localName + "'!");
	}

}
