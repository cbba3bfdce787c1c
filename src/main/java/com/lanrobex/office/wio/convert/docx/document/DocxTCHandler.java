/*
 * Handles a table cell element as block-level content. An optional tcPr child at the start is
 * routed to a DocxTcPrHandler, whose cell properties reach the document through setTcProperties.
 * Every other child goes to the block-level handling of the base class. At the end of the cell the
 * document's endCell is called.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.docmodel.properties.CellProperties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DocxTCHandler extends DocxBlockLevelElts implements DocxTcPrHandler.IDocxTcPrConsumer {
	
	protected DocxTcPrHandler _tcPrHandler;
	/**
	 * Becomes true at the first child that is not tcPr. From then on every child goes to the base
	 * handler, including any later tcPr. It is reset at each cell start.
	 */
	protected boolean tcPrHandled;
	
	public DocxTCHandler(IDocxDocument docx) {
		super("tc", docx);
		// One tcPr handler is created per cell handler and reused for each tcPr it meets.
		_tcPrHandler = new DocxTcPrHandler(this,docx);
	}

	@Override
	public void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		_docx.get().endCell();
	}

	@Override
	public void StartParsingTag(String startTag, Attributes attr,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(startTag, attr, parser);
		tcPrHandled = false;
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String tagName,
			Attributes attr) throws SAXException {
		if (tcPrHandled==false) {
			if (StripTagName(tagName,parser).compareTo("tcPr") == 0) {
				StartAndPushHandler(_tcPrHandler, parser, tagName, attr);
			} else {
				tcPrHandled = true;
				super.handleStartElement(parser, tagName, attr);
			}
		} else {
			super.handleStartElement(parser, tagName, attr);
		}
	}
	
	@Override
	public void setTcProperties(CellProperties props) {
		_docx.get().setCellProperties(props);
	}
	
}
