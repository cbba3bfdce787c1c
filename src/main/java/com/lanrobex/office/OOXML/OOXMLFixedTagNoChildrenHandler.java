/*
 * Handler for a fixed-name element that allows no child elements.
 */
package com.lanrobex.office.OOXML;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class OOXMLFixedTagNoChildrenHandler extends OOXMLFixedTagHandler
{
	public OOXMLFixedTagNoChildrenHandler(int nameSpaceID, String aTagName)
	{
		super(nameSpaceID, aTagName);
	}

	public OOXMLFixedTagNoChildrenHandler(String aTagName)
	{
		super(aTagName);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes atts) throws SAXException
	{
		// Any child start tag is rejected as malformed input.
		throw new OOXMLException();
	}
}
