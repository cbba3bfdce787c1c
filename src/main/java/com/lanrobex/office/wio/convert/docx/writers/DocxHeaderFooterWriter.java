/*
 * Writes one header or footer part from a text fixed at construction; the caller chooses the root
 * tag.
 */
package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;
import com.lanrobex.office.wio.docmodel.IEditableTextDocument;

import java.io.IOException;

/**
 * Writes one header (hdr) or footer (ftr) part from its text.
 */
public class DocxHeaderFooterWriter extends DocxTextWriter {

	protected int _globalPosition;

	public DocxHeaderFooterWriter(IDocxDocumentProvider docx, byte[] root, IEditableTextDocument text, int globalPosition) {
		super(docx, root);
		_text = text;
		_globalPosition = globalPosition;
	}

	@Override
	public void writeContent(OOXMLStreamWriter writer) throws IOException, OOXMLException {
		_paragraphWriter.setDocument(_text);
		// This offsets the text's positions among all texts of its kind, so its bookmark, field
		// and comment marks are found at the right places.
		_paragraphWriter.setGlobalPosition(_globalPosition);
		writeText(writer, 0, _text.getTextLength());
	}
}
