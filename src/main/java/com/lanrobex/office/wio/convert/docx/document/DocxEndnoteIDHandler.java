/*
 * Binds the endnoteReference tag to DocxNoteIDHandler and sends each consumed id and its
 * custom-mark flag to the run consumer's insertEndnote.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;

public class DocxEndnoteIDHandler extends DocxNoteIDHandler {

	public DocxEndnoteIDHandler(IRunContentConsumer consumer) {
		super("endnoteReference", consumer);
	}

	@Override
	public void consumeID(String id, boolean customMarkFollows)
			throws OOXMLException {
		_consumer.get().insertEndnote(id, customMarkFollows);
	}

}
