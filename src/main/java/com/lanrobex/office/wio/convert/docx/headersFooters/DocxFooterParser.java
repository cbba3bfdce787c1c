/*
 * Parses a footer part of a DOCX package: the inherited logic opens the zip entry named at
 * construction, and the parse is rooted at one handler for the "ftr" element that reads its
 * block-level content into the document.
 */
package com.lanrobex.office.wio.convert.docx.headersFooters;

import com.lanrobex.office.OOXML.OOXMLTagHandler;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.rels.DocxStreamNames;
import com.lanrobex.zip.IZipFile;

public class DocxFooterParser extends DocxHeaderFooterParser {
	protected DocxHeaderFooterHandler _hdrftrHandler;

	public DocxFooterParser(IZipFile aDocStream,
			DocxStreamNames aDocContentRelationships, IDocxDocument docx,
			String streamName) throws Exception {
		super(aDocStream, aDocContentRelationships, docx, streamName);

		_hdrftrHandler = new DocxHeaderFooterHandler(
				"ftr", docx);
	}

	@Override
	public OOXMLTagHandler createBaseHandler() {
		return _hdrftrHandler;
	}
}
