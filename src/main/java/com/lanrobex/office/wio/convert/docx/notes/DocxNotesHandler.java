/*
 * Handles a list element of notes or comments, passing each child element to one shared note
 * handler.
 */
package com.lanrobex.office.wio.convert.docx.notes;

import com.lanrobex.office.OOXML.OOXMLArrayHandler;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;

public class DocxNotesHandler extends OOXMLArrayHandler {

	public DocxNotesHandler(String arrayName, String arrayElementName,
			IDocxDocument docx) {
		super(arrayName, new DocxNoteHandler(arrayElementName, docx));
	}

}
