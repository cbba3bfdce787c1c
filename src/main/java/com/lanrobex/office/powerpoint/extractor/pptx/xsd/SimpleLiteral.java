/*
 * Holds a leaf element's text together with its xml:lang attribute; child elements are refused
 * with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.xsd;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SimpleLiteral extends ElementRecord implements BaseType
{
	public String lang;
	public String value;

	@Override
	public void setValue(String value)
	{
		// Each call replaces the stored text rather than appending to it.
		this.value = value;

	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{
		String value = null;
		// The lookup uses the XML namespace URI plus the local name, so it matches the prefixed
		// xml:lang attribute; when the attribute is absent, lang keeps its prior value.
		value = attributes.getValue("http://www.w3.org/XML/1998/namespace", "lang");
		if (value != null)
		{
			this.lang = new String(value);
		}

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException("Element 'SimpleLiteral' sholdn't have child element '" + localName + "'!");
	}

}
