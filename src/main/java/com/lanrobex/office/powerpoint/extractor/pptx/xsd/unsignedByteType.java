/*
 * Reads an element's text into a short field; attributes are ignored and child elements raise a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.xsd;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class unsignedByteType extends ElementRecord implements BaseType
{
	public short value;

	@Override
	public void setValue(String value)
	{
		// The text is parsed as a signed short, so 0 to 255 fits without overflow; "255" stores
		// 255, which a byte could not hold.
		this.value = Short.parseShort(value);
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException("Element 'unsignedByteType' sholdn't have child element '" + localName + "'!");
	}

}
