/*
 * Routes the children of a fonts element: each font child is started on one DocxFontHandler built
 * with the loader and saver, and any other child goes to the parser's StartUnknownTag.
 */
package com.lanrobex.office.wio.convert.docx.fonts;

import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.docmodel.IDocumentLoader;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * fonts (the font table): each font child is added to the document by its font handler.
 */
public class DocxFontsHandler extends OOXMLFixedTagWithChildrenHandler {

	protected DocxFontHandler _fontHandler;

	public DocxFontsHandler(IDocumentLoader loader, OOXMLParser.ISaver saver) {
		super("fonts");
		// Built once here and reused for every font child rather than created per child.
		_fontHandler = new DocxFontHandler(loader, saver);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String tagName, Attributes attr) throws SAXException {
		if ("font".equals(StripTagName(tagName, parser)))
			StartAndPushHandler(_fontHandler, parser, tagName, attr);
		else
			parser.StartUnknownTag();
	}
}
