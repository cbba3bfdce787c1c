/*
 * Parses the numbering part of a DOCX package. The part name comes from the stream names, the root
 * handler is a DocxNumberingHandler built in the constructor, and the main namespace is the one
 * registered with ID -1.
 */
package com.lanrobex.office.wio.convert.docx.numbering;

import com.lanrobex.office.OOXML.OOXMLNameSpace;
import com.lanrobex.office.OOXML.OOXMLTagHandler;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.parser.DocxStreamParser;
import com.lanrobex.office.wio.convert.docx.rels.DocxStreamNames;
import com.lanrobex.zip.IZipFile;

import java.io.InputStream;

public class DocxNumberingParser extends DocxStreamParser 
{
	protected DocxNumberingHandler _numberingHandler;

	public DocxNumberingParser(IZipFile zipFile,
			DocxStreamNames streamNames, IDocxDocument docx) throws Exception
	{
		super(zipFile, streamNames);

		// Built once; createBaseHandler returns this same instance on every call.
		_numberingHandler = new DocxNumberingHandler(docx);
	}

	@Override
	public OOXMLNameSpace GetMainNameSpace() {
		return this.GetNameSpaceByID(-1);
	}

	@Override
	public OOXMLTagHandler createBaseHandler() {
		return _numberingHandler;
	}

	@Override
	public InputStream getStream() throws Exception {
		String numberingStreamName = m_DocRels.GetNumberingsStreamName();
		// A package without a numbering part yields null here instead of an exception.
		if (numberingStreamName == null)
			return null;

		return getZipInputStream(numberingStreamName);
	}
}
