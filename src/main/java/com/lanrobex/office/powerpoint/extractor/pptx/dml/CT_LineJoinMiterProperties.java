/*
 * Reads the optional lim attribute of a miter line join as an int and accepts no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_LineJoinMiterProperties extends ElementRecord
{

	/**
	 * This stays 0 when lim is absent, so 0 also stands for "not given". Text that is not an
	 * integer throws NumberFormatException.
	 */
	public int lim;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

		String value = null;
		value = attributes.getValue("lim");
		if (value != null)
		{
			this.lim = Integer.parseInt(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException(
				"Element 'CT_LineJoinMiterProperties' sholdn't have child element '"
						+ localName + "'!");
	}

}
