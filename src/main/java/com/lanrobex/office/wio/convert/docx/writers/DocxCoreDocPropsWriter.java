/*
 * Writes the core properties part. It declares cp as the default namespace, adds dc, dcterms and
 * xsi, and fills the content with a single modified element holding the current time. No document
 * data is read; the provider is only stored.
 */
package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.writers.OOXMLMainTagWriter;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.OOXML.writers.XMLNamespace;
import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes the core properties part (docProps/core.xml) with the time of this save as modified.
 */
public class DocxCoreDocPropsWriter extends OOXMLMainTagWriter {

	protected IDocxDocumentProvider _docx;

	public DocxCoreDocPropsWriter(IDocxDocumentProvider docx) {
		super("coreProperties".getBytes());
		_docx = docx;
		_namespaces = new LinkedList<XMLNamespace>();
		_defaultNamespace = new XMLNamespace("cp", "http://schemas.openxmlformats.org/package/2006/metadata/core-properties");
		_namespaces.add(_defaultNamespace);
		_namespaces.add(new XMLNamespace("dc", "http://purl.org/dc/elements/1.1/"));
		_namespaces.add(new XMLNamespace("dcterms", "http://purl.org/dc/terms/"));
		_namespaces.add(new XMLNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance"));
	}

	@Override
	public void writeContent(OOXMLStreamWriter writer) throws IOException, OOXMLException {
		// The time is formatted in UTC with seconds and a literal Z, never an offset or
		// milliseconds, for example 14:05:09 followed by Z. Locale.US keeps the digits ASCII
		// whatever the default locale is.
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		// Raw bytes: the dcterms and xsi prefixes are not the default namespace.
		writer.write(("<dcterms:modified xsi:type=\"dcterms:W3CDTF\">" + f.format(new Date()) + "</dcterms:modified>").getBytes());
	}
}
