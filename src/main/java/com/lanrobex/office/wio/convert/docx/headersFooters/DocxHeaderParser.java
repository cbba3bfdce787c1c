/*
 * Parses a header part of a DOCX package the same way the footer parser does, except that the
 * parse is rooted at a handler for the "hdr" element, built once in the constructor and returned
 * on each createBaseHandler call.
 */
package com.lanrobex.office.wio.convert.docx.headersFooters;

import com.lanrobex.office.OOXML.OOXMLTagHandler;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.rels.DocxStreamNames;
import com.lanrobex.zip.IZipFile;

public class DocxHeaderParser extends DocxHeaderFooterParser {

	protected DocxHeaderFooterHandler _hdrftrHandler;

	public DocxHeaderParser(IZipFile aDocStream,
			DocxStreamNames aDocContentRelationships, IDocxDocument docx,
			String streamName) throws Exception {
		super(aDocStream, aDocContentRelationships, docx, streamName);
		_hdrftrHandler = new DocxHeaderFooterHandler(
				"hdr", docx);
	}

	@Override
	public OOXMLTagHandler createBaseHandler() {
		return _hdrftrHandler;
	}

}
