/*
 * Reads the optional type, w and len attributes of a line end as raw strings, without checking
 * them against any set of values. It accepts no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_LineEndProperties extends ElementRecord
{

	/**
	 * Each field stays null when its attribute is absent, so null means "not given" rather than a
	 * default. It is the same record type for both the head and the tail end of a line.
	 */
	public String type;
	public String w;
	public String len;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

		String value = null;
		value = attributes.getValue("type");
		if (value != null)
		{
			this.type = new String(value);
		}
		value = attributes.getValue("w");
		if (value != null)
		{
			this.w = new String(value);
		}
		value = attributes.getValue("len");
		if (value != null)
		{
			this.len = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException(
				"Element 'CT_LineEndProperties' sholdn't have child element '"
						+ localName + "'!");
	}

}
