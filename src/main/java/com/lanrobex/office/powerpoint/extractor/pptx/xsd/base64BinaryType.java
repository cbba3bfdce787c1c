/*
 * Holds the bytes of a base64-encoded text element: setValue decodes the text into value,
 * setAttributes ignores every attribute, and any child element stops parsing with a
 * RuntimeException that names the child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.xsd;

import android.util.Base64;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class base64BinaryType extends ElementRecord implements BaseType
{
	/**
	 * Null until setValue runs.
	 */
	public byte[] value;

	@Override
	public void setValue(String value)
	{
		// Decodes the base64 text (whitespace is skipped). Null input throws NullPointerException.
		this.value = Base64.decode(value, Base64.DEFAULT);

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
