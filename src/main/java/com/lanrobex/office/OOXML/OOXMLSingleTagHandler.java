/*
 * Handles an element that allows one known child element. A child tag that the child handler
 * accepts is started and pushed onto the parser's handler stack; any other child tag is treated as
 * unknown.
 */
package com.lanrobex.office.OOXML;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class OOXMLSingleTagHandler extends OOXMLFixedTagWithChildrenHandler {
	private OOXMLTagHandler _childHandler;
	
	public OOXMLSingleTagHandler(int namespaceId, String tagName, OOXMLTagHandler childHandler) {
		super(namespaceId, tagName);
		_childHandler = childHandler;
	}

	public OOXMLSingleTagHandler(String tagName, OOXMLTagHandler childHandler) {
		super(tagName);
		_childHandler = childHandler;
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String aTagName, Attributes attr) throws SAXException {
		// A null child handler means every child element is treated as an unknown tag.
		if (_childHandler != null) {
			if (_childHandler.checkTag(aTagName, parser)) {
				_childHandler.StartParsingTag(aTagName, attr, parser);
				parser.Push(_childHandler);
				return;
			}
		}
		parser.StartUnknownTag();
	}
	
}
