/*
 * Writes the settings part with w as the default prefix and r declared. It writes a fixed default
 * tab stop, then lets the provider write its note settings into the same element, in that order.
 */
package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.writers.OOXMLMainTagWriter;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.OOXML.writers.XMLNamespace;
import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;

import java.io.IOException;
import java.util.LinkedList;

/**
 * Writes the settings part: the default tab stop and the separator notes the exporter recorded.
 */
public class DocxSettingsWriter extends OOXMLMainTagWriter {

	protected IDocxDocumentProvider _docx;

	public DocxSettingsWriter(IDocxDocumentProvider docx) {
		super("settings".getBytes());
		_docx = docx;
		_namespaces = new LinkedList<XMLNamespace>();
		_namespaces.add(new XMLNamespace("r", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"));
		_defaultNamespace = new XMLNamespace("w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		_namespaces.add(_defaultNamespace);
	}

	@Override
	public void writeContent(OOXMLStreamWriter writer) throws IOException, OOXMLException {
		// The same constant is written for every document; no model property is read for it.
		writer.writeIntValue("defaultTabStop".getBytes(), 720);
		_docx.writeNotes(writer);
	}
}
