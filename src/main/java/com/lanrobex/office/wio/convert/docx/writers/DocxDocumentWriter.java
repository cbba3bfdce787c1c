package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;
import com.lanrobex.office.wio.docmodel.IEditableTextDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementPropertiesType;

import java.io.IOException;

/**
 * Writes the main document part: the body with every paragraph and table of the main text, then
 * the properties of the last section.
 */
public class DocxDocumentWriter extends DocxTextWriter {

	public DocxDocumentWriter(IDocxDocumentProvider docx) {
		super(docx, "document".getBytes());
	}

	@Override
	public void writeContent(OOXMLStreamWriter writer) throws IOException, OOXMLException {
		IEditableTextDocument main = _docx.getWordDocument().getMainText();
		_text = main;
		_paragraphWriter.setDocument(main);
		_paragraphWriter.setGlobalPosition(0);
		writer.startTag("body".getBytes());
		final int length = main.getTextLength();
		writeText(writer, 0, length);
		if (length > 0)
			((DocxStreamWriter)writer).writeSectionProperties(main.getPropertiesAt(length - 1, ElementPropertiesType.sectionProperties));
		writer.endTag("body".getBytes());
	}
}
