/*
 * Accepts only children that the single element handler recognises and rejects any other child
 * with OOXMLException. The element is therefore a repetition of one kind of child.
 */
package com.lanrobex.office.OOXML;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class OOXMLArrayHandler extends OOXMLFixedTagHandler
{

	protected OOXMLTagHandler _ArrayElementHandler;

	public OOXMLArrayHandler(String aTagName, OOXMLTagHandler arrayElementHandler)
	{
		super(aTagName);
		_ArrayElementHandler = arrayElementHandler;
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes atts) throws SAXException
	{
		if (!_ArrayElementHandler.checkTag(name, parser))
		{
			throw new OOXMLException();
		}
		StartAndPushHandler(_ArrayElementHandler, parser, name, atts);
	}

}
