/*
 * Dispatches children by name within the parser's main namespace, using m_HandlersMap, which this
 * class never assigns itself. Names missing from the map go to StartUnknownTag.
 */
package com.lanrobex.office.OOXML;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class OOXMLChoiceMainNSHandler extends OOXMLFixedTagHandler
{
	protected HashMap<String, OOXMLTagHandler> m_HandlersMap;

	public OOXMLChoiceMainNSHandler(String aTagName)
	{
		super(aTagName);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes atts) throws SAXException
	{
		if (m_HandlersMap != null)
		{
			OOXMLNameSpace ns = parser.GetMainNameSpace();
			String tagName = StripTagName(name, ns);
			OOXMLTagHandler th = m_HandlersMap.get(tagName);
			if (th == null)
			{
				parser.StartUnknownTag();
			}
			else
			{
				StartAndPushHandler(th, parser, name, atts);
			}
		}
	}
}
