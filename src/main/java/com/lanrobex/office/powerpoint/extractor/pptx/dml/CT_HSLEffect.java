/*
 * Reads the optional hue, sat and lum attributes of an HSL effect element as whole numbers, and
 * accepts no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_HSLEffect extends ElementRecord
{

	/**
	 * A missing attribute leaves its field at 0.
	 */
	public int hue = 0;
	public int sat = 0;
	public int lum = 0;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{
		String value = null;
		value = attributes.getValue("hue");
		if (value != null)
		{
			// A value that is not a plain decimal integer, such as "12.5", makes Integer.parseInt
			// throw NumberFormatException.
			this.hue = Integer.parseInt(value);
		}

		value = attributes.getValue("sat");
		if (value != null)
		{
			this.sat = Integer.parseInt(value);
		}

		value = attributes.getValue("lum");
		if (value != null)
		{
			this.lum = Integer.parseInt(value);
		}

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException(
				"Element 'CT_HSLEffect' sholdn't have child element '"
						+ localName + "'!");
	}

}
