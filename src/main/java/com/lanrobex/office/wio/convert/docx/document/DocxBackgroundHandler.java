package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * background: the document model keeps no page background, so the element and its drawing
 * content are skipped.
 */
public class DocxBackgroundHandler extends OOXMLFixedTagWithChildrenHandler {

	protected WeakReference<IDocxDocument> _docx;

	public DocxBackgroundHandler(IDocxDocument docx) {
		super("background");
		_docx = new WeakReference<IDocxDocument>(docx);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String tagName, Attributes attr) throws SAXException {
		parser.StartUnknownTag();
	}
}
