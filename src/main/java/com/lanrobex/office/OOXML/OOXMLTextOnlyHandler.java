/*
 * Collects all character data inside its element and passes the whole text to onText when the
 * element ends. Text that SAX splits over several calls is joined in order.
 */
package com.lanrobex.office.OOXML;

import org.xml.sax.Attributes;

public abstract class OOXMLTextOnlyHandler extends
		OOXMLFixedTagNoChildrenHandler {

	protected StringBuilder _text;

	public OOXMLTextOnlyHandler(int nameSpaceID, String aTagName) {
		super(nameSpaceID, aTagName);
	}

	public OOXMLTextOnlyHandler(String aTagName) {
		super(aTagName);
	}

	@Override
	public void CharactersHandler(OOXMLParser aParser, char[] chars, int start,
			int len) throws OOXMLException {
		_text.append(chars, start, len);
	}

	protected abstract void onText(String text, OOXMLParser aParser) throws OOXMLException;

	@Override
	protected void OnTagEnd(OOXMLParser aParser) throws OOXMLException {
		onText(_text.toString(), aParser);
	}

	@Override
	public void StartParsingTag(String aTagName, Attributes attr,
			OOXMLParser parser) throws OOXMLException {
		// A new buffer for each occurrence stops text from an earlier element of the same tag from
		// leaking in. It must be set before characters arrive, or CharactersHandler would find no
		// buffer.
		_text = new StringBuilder();
		super.StartParsingTag(aTagName, attr, parser);
	}

}
