/*
 * Stores an element's text as a boolean; attributes are ignored and any child element raises a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.xsd;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class booleanType extends ElementRecord implements BaseType
{
	public boolean value;

	@Override
	public void setValue(String value)
	{
		// The result is true for "true" in any letter case or for "1"; "0", "false", any other
		// text and null all give false.
		this.value = Boolean.parseBoolean(value) || "1".equals(value);
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException("Element 'booleanType' sholdn't have child element '" + localName + "'!");
	}

}
