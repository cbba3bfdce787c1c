/*
 * Points the shared notes writer at the endnotes text of the document and forwards each special
 * note's type and number to the provider as an endnote id.
 */
package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;
import com.lanrobex.office.wio.docmodel.IIndexedEditableTextDocument;

/**
 * Writes the endnotes part.
 */
public class DocxEndnotesWriter extends DocxNotesWriter {

	public DocxEndnotesWriter(IDocxDocumentProvider docx) {
		super(docx, "endnotes".getBytes(), "endnote".getBytes());
	}

	@Override
	protected IIndexedEditableTextDocument getNotesDocument() {
		return _docx.getWordDocument().getEndnotesText();
	}

	@Override
	protected void setSpecialNote(int type, int number) {
		_docx.setSpecialEndnoteID(type, number);
	}
}
