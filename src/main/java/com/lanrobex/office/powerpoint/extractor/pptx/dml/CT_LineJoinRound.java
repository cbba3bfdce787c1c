/*
 * Marks a round line join, which has no attributes. Any child element makes it throw a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_LineJoinRound extends ElementRecord
{

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		// This throws for every child name, so the element must be empty.
		throw new RuntimeException(
				"Element 'CT_LineJoinRound' sholdn't have child element '"
						+ localName + "'!");
	}

}
