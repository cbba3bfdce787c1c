/*
 * Writes the font table with w as the default prefix and r declared for relationships. Each font
 * is written as an empty font element carrying only its name attribute.
 */
package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.writers.OOXMLMainTagWriter;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.OOXML.writers.XMLNamespace;
import com.lanrobex.office.wio.convert.docx.DocxStrings;
import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;
import com.lanrobex.office.wio.docmodel.IWordDocument;

import java.io.IOException;
import java.util.LinkedList;

/**
 * Writes the font table part: one font element per document font, by name.
 */
public class DocxFontsWriter extends OOXMLMainTagWriter {

	protected IDocxDocumentProvider _docx;

	public DocxFontsWriter(IDocxDocumentProvider docx) {
		super("fonts".getBytes());
		_docx = docx;
		_namespaces = new LinkedList<XMLNamespace>();
		_namespaces.add(new XMLNamespace("r", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"));
		_defaultNamespace = new XMLNamespace("w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		_namespaces.add(_defaultNamespace);
	}

	@Override
	public void writeContent(OOXMLStreamWriter writer) throws IOException, OOXMLException {
		IWordDocument doc = _docx.getWordDocument();
		final int count = doc.getNumFonts();
		// Indexes run from 0 to getNumFonts minus one. An index with no name is skipped, so the
		// table can hold fewer entries than the count, and an entry's position need not equal its
		// font index.
		for (int i = 0; i < count; i++) {
			String name = doc.getFontName(i);
			if (name == null)
				continue;
			writer.startAttributedTag(DocxStrings.DOCXB_font);
			writer.writeAttribute(DocxStrings.DOCXB_name, name);
			writer.endAttributedStartTag();
			writer.endTag(DocxStrings.DOCXB_font);
		}
	}
}
