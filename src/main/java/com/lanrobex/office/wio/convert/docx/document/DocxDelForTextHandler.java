/*
 * Parses a del element that wraps runs and marks each run inside it as deleted, with the element's
 * author and date. On start it switches the shared DocxRunHandler into deleted mode and installs
 * ParagraphHandler for child elements. ParagraphHandler forwards to PContentHandler, which pushes
 * the run handler for r children. OnTagEnd switches the run handler back, so the deleted state
 * covers only runs between the del start and end tags.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.IStartElementHandler;
import com.lanrobex.office.OOXML.OOXMLAdvancedTagHandler;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DocxDelForTextHandler extends OOXMLAdvancedTagHandler {
	static class ParagraphHandler implements IStartElementHandler {
		WeakReference<DocxDelForTextHandler> _parent;

		public ParagraphHandler(DocxDelForTextHandler parent) {
			_parent = new WeakReference<DocxDelForTextHandler>(parent);
		}

		@Override
		public void handleStartElement(OOXMLParser parser, String name,
				Attributes attributes) throws SAXException {
			DocxDelForTextHandler parent = _parent.get();
			parent._PContentHandler.handleStartElement(parser, name, attributes);
		}

	}

	static class PContentHandler implements IStartElementHandler {
		WeakReference<DocxDelForTextHandler> _parent;

		public PContentHandler(DocxDelForTextHandler parent) {
			_parent = new WeakReference<DocxDelForTextHandler>(parent);
		}

		@Override
		public void handleStartElement(OOXMLParser parser, String name,
				Attributes attributes) throws SAXException {
			if (_parent.get().HandleContentRunContent(parser, name, attributes))
				return;
			// Any child other than r is handed to the parser's StartUnknownTag instead of a
			// handler.
			parser.StartUnknownTag();
		}

	}

	/**
	 * Both fields are created only for a non-null observer; the one run handler is reused for
	 * every r child of each del element.
	 */
	protected PContentHandler _PContentHandler;
	protected DocxRunHandler _runHandler;

	public DocxDelForTextHandler(IDocxDocument observer) {
		super("del");
		if (observer != null) {
			_PContentHandler = new PContentHandler(this);
			_runHandler = new DocxRunHandler(observer);
		}
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		m_StartHandler = new ParagraphHandler(this);
		String author = getAttribute(attributes, "author", parser);
		String date = getAttribute(attributes, "date", parser);
		// Set before any child run is parsed, so each run pushed afterwards sees the deleted flag
		// and this revision's author and date.
		_runHandler.setDel(true, author, date);
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		// Clearing with an empty author and date ends the deleted state, so runs after this
		// element are not marked.
		_runHandler.setDel(false, "", "");
	}

	boolean HandleContentRunContent(OOXMLParser parser, String name,
			Attributes attributes) throws SAXException {
		if (!HandleContentRunContentFirstpart(parser, name, attributes))
			return false;
		return true;
	}

	public boolean HandleContentRunContentFirstpart(OOXMLParser parser,
			String name, Attributes attributes) throws SAXException {
		String tagName = StripTagName(name, parser);
		boolean matched = true;
		if (tagName.compareTo("r") == 0) {
			StartAndPushHandler(_runHandler, parser, name, attributes);
		} else
			matched = false;
		return matched;
	}

}
