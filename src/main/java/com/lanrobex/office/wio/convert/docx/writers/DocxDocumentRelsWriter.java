package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.OOXMLStrings;
import com.lanrobex.office.OOXML.writers.OOXMLMainTagWriter;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.OOXML.writers.XMLNamespace;
import com.lanrobex.office.wio.convert.docx.rels.DocxBaseRels;

import java.io.IOException;
import java.util.LinkedList;

/**
 * Writes the relationships part of the document or of one of its sub-documents.
 */
public class DocxDocumentRelsWriter extends OOXMLMainTagWriter {

	protected DocxBaseRels _rels;

	public DocxDocumentRelsWriter(DocxBaseRels rels) {
		super(OOXMLStrings.XMLB_Relationships);
		_rels = rels;
		_namespaces = new LinkedList<XMLNamespace>();
		// Empty prefix: the relationships namespace is the default one, as in OOXMLRelsWriter.
		_defaultNamespace = new XMLNamespace("", "http://schemas.openxmlformats.org/package/2006/relationships");
		_namespaces.add(_defaultNamespace);
	}

	@Override
	public void writeContent(OOXMLStreamWriter writer) throws IOException {
		_rels.writeRelationships(writer);
	}
}
