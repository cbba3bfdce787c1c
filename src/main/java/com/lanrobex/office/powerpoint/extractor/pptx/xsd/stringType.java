/*
 * Accumulates an element's text content into a String; attributes are ignored and any child
 * element raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.xsd;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class stringType extends ElementRecord implements BaseType
{
	public String value;

	@Override
	public void setValue(String value)
	{
		// Every call after the first concatenates, so the stored text joins all pieces passed in:
		// "Hel" then "lo" gives "Hello".
		this.value = this.value == null ? value : (this.value + value);

	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException("Element 'stringType' sholdn't have child element '" + localName + "'!");
	}

}
