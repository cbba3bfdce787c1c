/*
 * Accepts exactly one child element, which the given child handler must recognise. A second child,
 * or one the child handler rejects, throws OOXMLException. The flag is cleared at each
 * StartParsingTag, so the same instance can handle several elements in turn.
 */
package com.lanrobex.office.OOXML;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class OOXMLSingleChildHandler extends OOXMLFixedTagHandler {
	protected OOXMLTagHandler _childHandler;
	protected boolean _childHandled;

	public OOXMLSingleChildHandler(int namespaceID, String tagName, OOXMLTagHandler childHandler) {
		super(namespaceID, tagName);
		_childHandler = childHandler;
	}

	public OOXMLSingleChildHandler(String tagName, OOXMLTagHandler childHandler) {
		super(tagName);
		_childHandler = childHandler;
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		_childHandled = false;
	}
	
	@Override
	public void handleStartElement(OOXMLParser parser, String name,
			Attributes attributes) throws SAXException {
		if (_childHandled) {
			throw new OOXMLException();
		}
		if (!_childHandler.checkTag(name, parser)) {
			throw new OOXMLException();
		}
		
		// The child is marked handled only after it has been started and pushed.
		StartAndPushHandler(_childHandler, parser, name, attributes);
		
		_childHandled = true;
	}
}
