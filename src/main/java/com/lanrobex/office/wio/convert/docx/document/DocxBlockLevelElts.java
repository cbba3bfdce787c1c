package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * An element holding block-level content (body, table cell, header, note, content control): its
 * paragraphs, tables and content controls, and the bookmark and comment range marks between
 * them. Other children are skipped.
 */
public class DocxBlockLevelElts extends OOXMLFixedTagWithChildrenHandler {

	protected WeakReference<IDocxDocument> _docx;

	public DocxBlockLevelElts(String aTagName, IDocxDocument docx) {
		super(aTagName);
		_docx = new WeakReference<IDocxDocument>(docx);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String tagName, Attributes attr) throws SAXException {
		if (!handleBlockLevelElement(parser, tagName, attr))
			parser.StartUnknownTag();
	}

	/**
	 * Starts the handler of a block-level child; false if the child is none.
	 */
	protected boolean handleBlockLevelElement(OOXMLParser parser, String tagName, Attributes attr)
			throws SAXException {
		IDocxDocument docx = _docx.get();
		String name = StripTagName(tagName, parser);
		if ("p".equals(name)) {
			StartAndPushHandler(new DocxParagraphHandler(docx), parser, tagName, attr);
		} else if ("tbl".equals(name)) {
			StartAndPushHandler(new DocxTblHandler(docx), parser, tagName, attr);
		} else if ("sdt".equals(name)) {
			StartAndPushHandler(new SdtHandler(docx), parser, tagName, attr);
		} else if ("bookmarkStart".equals(name)) {
			StartAndPushHandler(new DocxBookmarkStartHandler(docx), parser, tagName, attr);
		} else if ("bookmarkEnd".equals(name)) {
			StartAndPushHandler(new DocxBookmarkEndHandler(docx), parser, tagName, attr);
		} else if ("commentRangeStart".equals(name)) {
			StartAndPushHandler(new DocxCommentStartHandler(docx), parser, tagName, attr);
		} else if ("commentRangeEnd".equals(name)) {
			StartAndPushHandler(new DocxCommentEndHandler(docx), parser, tagName, attr);
		} else {
			return false;
		}
		return true;
	}

	/**
	 * A block-level content control: only its content is read.
	 */
	static class SdtHandler extends OOXMLFixedTagWithChildrenHandler {
		private final WeakReference<IDocxDocument> _docx;

		SdtHandler(IDocxDocument docx) {
			super("sdt");
			_docx = new WeakReference<IDocxDocument>(docx);
		}

		@Override
		public void handleStartElement(OOXMLParser parser, String tagName, Attributes attr) throws SAXException {
			if ("sdtContent".equals(StripTagName(tagName, parser)))
				StartAndPushHandler(new DocxSdtContentHandler(_docx.get()), parser, tagName, attr);
			else
				parser.StartUnknownTag();
		}
	}
}
