/*
 * Dispatches each child to a handler chosen from a two-level map, first by the child's namespace
 * ID and then by its name without the prefix. Children with no match are passed to
 * StartUnknownTag.
 */
package com.lanrobex.office.OOXML;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class OOXMLChoiceHandler extends OOXMLFixedTagHandler
{
	protected HashMap<Integer, HashMap<String, OOXMLTagHandler>> _map = new HashMap<Integer, HashMap<String, OOXMLTagHandler>>();

	public OOXMLChoiceHandler(int nameSpaceID, String aTagName)
	{
		super(nameSpaceID, aTagName);
	}

	public OOXMLChoiceHandler(String aTagName)
	{
		super(aTagName);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes atts) throws SAXException
	{
		String childWithoutNS;
		HashMap<String, OOXMLTagHandler> map;

		OOXMLNameSpace ns = parser.getNameSpace(name);
		// A tag whose namespace the parser cannot resolve gets no map, so it always goes to
		// StartUnknownTag.
		if (ns == null)
		{
			childWithoutNS = name;
			map = null;
		}
		else
		{
			childWithoutNS = OOXMLTagHandler.StripTagName(name, ns);
			map = _map.get(ns.m_InternalID);
		}

		if (map != null)
		{
			OOXMLTagHandler handler = map.get(childWithoutNS);
			if (handler != null)
			{
				StartAndPushHandler(handler, parser, name, atts);
			}
			else
			{
				parser.StartUnknownTag();
			}
		}
		else
		{
			parser.StartUnknownTag();
		}
	}
}
