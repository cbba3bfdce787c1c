/*
 * Parses a notes or comments part. The stream type given at construction is resolved to a zip
 * entry name through the document relationships. The parse is rooted at a list handler built from
 * the given outer and child tag names.
 */
package com.lanrobex.office.wio.convert.docx.notes;

import com.lanrobex.office.OOXML.OOXMLNameSpace;
import com.lanrobex.office.OOXML.OOXMLTagHandler;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.parser.DocxDocumentParser;
import com.lanrobex.office.wio.convert.docx.rels.DocxStreamNames;
import com.lanrobex.zip.IZipFile;

import java.io.InputStream;

public class DocxNotesParser extends DocxDocumentParser {

	protected DocxNotesHandler _notesHandler;
	protected int _streamType;

	public DocxNotesParser(IZipFile aDocStream,
			DocxStreamNames aDocContentRelationships, IDocxDocument docx,
			String mainArrayTagName, String childTagName, int streamType)
			throws Exception {
		super(aDocStream, aDocContentRelationships, docx);
		_notesHandler = new DocxNotesHandler(mainArrayTagName, childTagName, docx);
		_streamType = streamType;
	}

	public OOXMLNameSpace GetMainNameSpace() {
		return GetNameSpaceByID(-1);
	}

	@Override
	public OOXMLTagHandler createBaseHandler() {
		return _notesHandler;
	}

	@Override
	public InputStream getStream() throws Exception {
		String fileName = m_DocRels.GetFullStreamName(_streamType);

		// When there is no entry name for this stream type, the part is treated as absent and a
		// null stream is returned.
		if (fileName == null)
			return null;
		return getZipInputStream(fileName);
	}

}
