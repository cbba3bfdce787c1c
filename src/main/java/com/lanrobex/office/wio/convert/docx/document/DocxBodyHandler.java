/*
 * Reads the body through the shared block-level dispatch and adds the body-level sectPr, whose
 * handler reports back through SectPrFinished. When the body ends, the last properties reported
 * close the final section of the document model.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.docmodel.properties.SectionProperties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * body: the block-level content, then the properties of the last section, which finish it.
 */
public class DocxBodyHandler extends DocxBlockLevelElts implements DocxSectPrHandler.IDocxSectPrObserver {

	protected SectionProperties _lastSection;

	public DocxBodyHandler(IDocxDocument docx) {
		super("body", docx);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		// Reset at each start so that section properties from an earlier parse with this handler
		// are not carried over.
		_lastSection = null;
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String tagName, Attributes attr) throws SAXException {
		if ("sectPr".equals(StripTagName(tagName, parser)))
			StartAndPushHandler(new DocxSectPrHandler(_docx.get(), this), parser, tagName, attr);
		else
			super.handleStartElement(parser, tagName, attr);
	}

	@Override
	public void SectPrFinished(OOXMLParser parser, SectionProperties sectionSettings) throws OOXMLException {
		_lastSection = sectionSettings;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		// Without any sectPr the final section is still finished, using default SectionProperties.
		_docx.get().finishSection(_lastSection != null ? _lastSection : new SectionProperties());
	}
}
