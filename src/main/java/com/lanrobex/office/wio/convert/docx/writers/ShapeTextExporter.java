/*
 * Writes a shape's text box content as a txbxContent element, reusing the inherited paragraph and
 * table logic over the whole shape text. writeContent switches the writer's default namespace to w
 * while it runs and restores the previous one afterwards.
 */
package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.OOXML.writers.XMLNamespace;
import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;
import com.lanrobex.office.word.content.Shape;

import java.io.IOException;

public class ShapeTextExporter extends DocxTextWriter {

	public ShapeTextExporter(IDocxDocumentProvider docx, Shape shape) {
		super(docx, "txbxContent".getBytes());
		_text = shape.getShapeText().getTxbxContent();
	}
	
	/**
	 * Goes straight to writeContent, which writes the txbxContent wrapper itself.
	 */
	@Override
	public void write(OOXMLStreamWriter writer) throws OOXMLException, IOException {
		writeContent(writer);
	}

	@Override
	public void writeContent(OOXMLStreamWriter writer) throws IOException, OOXMLException {
		XMLNamespace wns = new XMLNamespace("w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		XMLNamespace oldns = writer.setDefaultNamespace(wns);
		
		final byte[] txbxContentTag = "txbxContent".getBytes();
		writer.startTag(txbxContentTag);
		
		final int start = 0;
		final int end = _text.getTextLength();
		// The paragraph writer starts with no document, so it must be pointed at the shape text
		// before writeText.
		_paragraphWriter.setDocument(_text);
		writeText(writer, start, end);
		
		writer.endTag(txbxContentTag);
		
		writer.setDefaultNamespace(oldns);
	}

}
