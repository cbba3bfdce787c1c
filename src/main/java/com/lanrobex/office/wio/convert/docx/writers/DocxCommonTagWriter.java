package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.writers.OOXMLNamedTagWriter;
import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;

/**
 * Base of the element writers of a WordprocessingML part: a named tag that can ask the exporter
 * for ids, names and images.
 */
public abstract class DocxCommonTagWriter extends OOXMLNamedTagWriter {

	protected IDocxDocumentProvider _docx;

	public DocxCommonTagWriter(byte[] name, IDocxDocumentProvider docx) {
		super(name);
		_docx = docx;
	}
}
