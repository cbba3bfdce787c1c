/*
 * Reads the runs of a tracked insertion. StartParsingTag installs a ParagraphHandler as
 * m_StartHandler, which forwards each child start tag to the PContentHandler. That handler asks
 * the parent to match "r" and otherwise skips the child. Every run in the element is parsed by the
 * same DocxRunHandler, whose insertion flag is switched on at the start tag and off at the end
 * tag.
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

/**
 * Handles an "ins" element that wraps runs. Runs inside it go through the run handler with the
 * insertion mark, author and date set. Other children are skipped.
 */
public class DocxInsForTextHandler extends OOXMLAdvancedTagHandler {
	static class ParagraphHandler implements IStartElementHandler {
		WeakReference<DocxInsForTextHandler> _parent;

		public ParagraphHandler(DocxInsForTextHandler parent) {
			_parent = new WeakReference<DocxInsForTextHandler>(parent);
		}

		@Override
		public void handleStartElement(OOXMLParser parser, String name,
				Attributes attributes) throws SAXException {
			DocxInsForTextHandler parent = _parent.get();
			// Forwarding gives both handlers the same matching path, so only
			// HandleContentRunContentFirstpart decides which children are read.
			parent._PContentHandler.handleStartElement(parser, name, attributes);
		}

	}

	static class PContentHandler implements IStartElementHandler {
		WeakReference<DocxInsForTextHandler> _parent;

		public PContentHandler(DocxInsForTextHandler parent) {
			_parent = new WeakReference<DocxInsForTextHandler>(parent);
		}

		@Override
		public void handleStartElement(OOXMLParser parser, String name,
				Attributes attributes) throws SAXException {
			// True only when the child was "r" and the run handler has been pushed; any other
			// child falls through to StartUnknownTag, which skips its whole subtree.
			if (_parent.get().HandleContentRunContent(parser, name, attributes))
				return;
			parser.StartUnknownTag();
		}

	}

	protected PContentHandler _PContentHandler;
	/**
	 * Created once per ins element and pushed again for each run, so the author and date set at
	 * the start tag reach every run inside it.
	 */
	protected DocxRunHandler _runHandler;

	public DocxInsForTextHandler(IDocxDocument observer) {
		super("ins");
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
		// The insertion mark stays on for every run parsed until OnTagEnd clears it.
		_runHandler.setIns(true, author, date);
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		// Cleared with empty author and date, so runs after this element are not marked inserted.
		_runHandler.setIns(false, "", "");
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
		// The namespace prefix is stripped first, so a prefixed run tag such as w:r also matches
		// "r".
		if (tagName.compareTo("r") == 0) {
			StartAndPushHandler(_runHandler, parser, name, attributes);
		} else
			matched = false;
		return matched;
	}

}
