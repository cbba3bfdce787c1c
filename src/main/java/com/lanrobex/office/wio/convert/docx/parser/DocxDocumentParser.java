/*
 * Parses the main document part of a DOCX package. The part name comes from the stream names, the
 * tag tree is handled by a DocxDocumentHandler built in the constructor, and the main namespace is
 * the one registered with ID -1.
 */
package com.lanrobex.office.wio.convert.docx.parser;

import com.lanrobex.office.OOXML.OOXMLNameSpace;
import com.lanrobex.office.OOXML.OOXMLTagHandler;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.document.DocxDocumentHandler;
import com.lanrobex.office.wio.convert.docx.rels.DocxStreamNames;
import com.lanrobex.zip.IZipFile;

import java.io.InputStream;

public class DocxDocumentParser extends DocxStreamParser {

	protected DocxDocumentHandler _documentHandler;

	public DocxDocumentParser(IZipFile zipFile, DocxStreamNames streamNames,
			IDocxDocument docx) throws Exception
	{
		// Unlike the numbering parser, this passes the document on to the base parser.
		super(zipFile, streamNames, docx);

		_documentHandler = new DocxDocumentHandler(docx);
	}

	@Override
	public OOXMLTagHandler createBaseHandler()
	{
		return _documentHandler;
	}

	@Override
	public InputStream getStream() throws Exception
	{
		// There is no null check here; the name is passed directly to getZipInputStream.
		String documentName = m_DocRels.GetDocument();
		return getZipInputStream(documentName);
	}

	@Override
	public OOXMLNameSpace GetMainNameSpace()
	{
		return this.GetNameSpaceByID(-1);
	}
}
