/*
 * Shared base for the header and footer parsers: it keeps the zip entry name given at construction
 * and opens that entry as the parse input, leaving each subclass to supply its root handler.
 */
package com.lanrobex.office.wio.convert.docx.headersFooters;

import com.lanrobex.office.OOXML.OOXMLNameSpace;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.parser.DocxStreamParser;
import com.lanrobex.office.wio.convert.docx.rels.DocxStreamNames;
import com.lanrobex.zip.IZipFile;

import java.io.InputStream;

public abstract class DocxHeaderFooterParser extends DocxStreamParser {
	String _streamName;

	public DocxHeaderFooterParser(IZipFile aDocStream,
			DocxStreamNames aDocContentRelationships, IDocxDocument docx,
			String streamName) throws Exception {
		super(aDocStream, aDocContentRelationships, docx);
		_streamName = streamName;
	}

	public OOXMLNameSpace GetMainNameSpace() {
		return GetNameSpaceByID(-1);
	}

	@Override
	public InputStream getStream() throws Exception {
		// A null entry name yields a null stream instead of a zip lookup.
		if (_streamName != null)
			return getZipInputStream(_streamName);
		else
			return null;
	}

}
