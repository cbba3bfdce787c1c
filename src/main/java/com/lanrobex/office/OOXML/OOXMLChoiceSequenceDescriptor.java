/*
 * Sequence descriptor that matches any one of several child names in a given namespace and reports
 * the handler registered for that name.
 */
package com.lanrobex.office.OOXML;

import java.util.HashMap;

public class OOXMLChoiceSequenceDescriptor extends OOXMLSequenceDescriptor
{
	protected HashMap<String, OOXMLTagHandler> _map;

	public OOXMLChoiceSequenceDescriptor(int nameSpaceID, HashMap<String, OOXMLTagHandler> map)
	{
		super(nameSpaceID, null, null);
		_map = map;
	}

	public OOXMLChoiceSequenceDescriptor(int nameSpaceID, HashMap<String, OOXMLTagHandler> map, boolean required)
	{
		super(nameSpaceID, null, null, required);
		_map = map;
	}

	@Override
	public boolean checkTag(String name, OOXMLParser parser, OOXMLTagHandler[] resHandler)
	{
		OOXMLNameSpace ns = parser.GetNameSpaceByID(nameSpaceID);
		String childName = OOXMLTagHandler.StripTagName(name, ns);
		if (_map.containsKey(childName))
		{
			// The handler is returned through the one-element array; a miss writes null there, so
			// the caller never sees an entry left from an earlier call.
			resHandler[0] = _map.get(childName);
			return true;
		}
		resHandler[0] = null;
		return false;
	}

}
