/*
 * Reads docDefaults: rPr and pPr, found directly or inside rPrDefault and pPrDefault, are parsed
 * by DocxRPrHandler and DocxPPrHandler with this handler as their observer. Their finished results
 * are set on the loader as the default span and paragraph properties. The document is reached
 * through a weak reference, and get() is called each time a child handler is made or a result
 * arrives. Any other child goes to StartUnknownTag.
 */
package com.lanrobex.office.wio.convert.docx.styles;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.document.DocxPPrHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxRPrHandler;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.properties.SectionProperties;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * docDefaults: the run properties of rPrDefault and the paragraph properties of pPrDefault become
 * the document's default span and paragraph properties.
 */
public class DocxDocDefaultsHandler extends OOXMLFixedTagWithChildrenHandler
		implements DocxRPrHandler.IDocxRPrObserver, DocxPPrHandler.IDocxPPrObserver {

	/**
	 * Precondition: the document must stay strongly reachable elsewhere while this handler runs,
	 * because get() is dereferenced in both observer callbacks.
	 */
	protected WeakReference<IDocxDocument> _docx;

	public DocxDocDefaultsHandler(IDocxDocument docx) {
		super("docDefaults");
		_docx = new WeakReference<IDocxDocument>(docx);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String tagName, Attributes attr) throws SAXException {
		String name = StripTagName(tagName, parser);
		// rPr and pPr may appear directly here; rPrDefault and pPrDefault get a DefaultHandler, an
		// inner class whose rPr and pPr report back to this handler's callbacks.
		if ("rPr".equals(name))
			StartAndPushHandler(new DocxRPrHandler(this, _docx.get()), parser, tagName, attr);
		else if ("pPr".equals(name))
			StartAndPushHandler(new DocxPPrHandler(this, _docx.get()), parser, tagName, attr);
		else if ("rPrDefault".equals(name) || "pPrDefault".equals(name))
			StartAndPushHandler(new DefaultHandler(name), parser, tagName, attr);
		else
			parser.StartUnknownTag();
	}

	/**
	 * rPrDefault and pPrDefault only wrap rPr and pPr, which go back to the outer handler.
	 */
	class DefaultHandler extends OOXMLFixedTagWithChildrenHandler {
		DefaultHandler(String name) {
			super(name);
		}

		@Override
		public void handleStartElement(OOXMLParser parser, String tagName, Attributes attr) throws SAXException {
			String name = StripTagName(tagName, parser);
			if ("rPr".equals(name))
				StartAndPushHandler(new DocxRPrHandler(DocxDocDefaultsHandler.this, _docx.get()), parser, tagName, attr);
			else if ("pPr".equals(name))
				StartAndPushHandler(new DocxPPrHandler(DocxDocDefaultsHandler.this, _docx.get()), parser, tagName, attr);
			else
				parser.StartUnknownTag();
		}
	}

	@Override
	public void OnRPrFinished(SpanProperties properties) throws OOXMLException {
		// A null result leaves the loader's default span properties untouched.
		if (properties != null)
			_docx.get().getLoader().setDefaultSpanProperties(properties);
	}

	@Override
	public void OnPPrFinished(ParagraphProperties paragraphSettings, SpanProperties charSettings,
			SectionProperties sectionSettings) throws OOXMLException {
		// Only the paragraph settings are used; the span and section settings a pPr reports are
		// ignored here.
		if (paragraphSettings != null)
			_docx.get().getLoader().setDefaultParagraphProperties(paragraphSettings);
	}
}
