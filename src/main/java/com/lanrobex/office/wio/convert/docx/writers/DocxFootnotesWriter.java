/*
 * Points the shared notes writer at the footnotes text of the document and forwards each special
 * note's type and number to the provider as a footnote id.
 */
package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;
import com.lanrobex.office.wio.docmodel.IIndexedEditableTextDocument;

/**
 * Writes the footnotes part.
 */
public class DocxFootnotesWriter extends DocxNotesWriter {

	public DocxFootnotesWriter(IDocxDocumentProvider docx) {
		super(docx, "footnotes".getBytes(), "footnote".getBytes());
	}

	@Override
	protected IIndexedEditableTextDocument getNotesDocument() {
		return _docx.getWordDocument().getFootnotesText();
	}

	@Override
	protected void setSpecialNote(int type, int number) {
		_docx.setSpecialFootnoteID(type, number);
	}
}
