/*
 * Reads an element's text into a BigInteger; attributes are ignored and child elements raise a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.xsd;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class unsignedLongType extends ElementRecord implements BaseType
{
	public BigInteger value;

	@Override
	public void setValue(String value)
	{
		// BigInteger has no upper bound, so "18446744073709551615", which is beyond
		// Long.MAX_VALUE, is held exactly; malformed text throws NumberFormatException.
		this.value = new BigInteger(value);
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException("Element 'unsignedLongType' sholdn't have child element '" + localName + "'!");
	}

}
