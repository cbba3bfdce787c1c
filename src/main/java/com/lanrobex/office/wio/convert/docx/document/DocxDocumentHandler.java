/*
 * Handles the root document element, whose children are parsed as a sequence of background and
 * then body, each by its own handler built on the same document. At the start tag it also records
 * the root's namespace declarations and the WordprocessingML default namespace for stream 0.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.OOXML.writers.XMLNamespace;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;

import org.xml.sax.Attributes;

public class DocxDocumentHandler extends OOXMLSequenceHandler {
	protected IDocxDocument _docx;

	public DocxDocumentHandler(IDocxDocument docx) {
		super("document");
		if (docx != null) {
			_docx = docx;
			OOXMLSequenceDescriptor descriptor[] = {
					new DocxSequenceDescriptor("background",
							new DocxBackgroundHandler(docx)),
					new DocxSequenceDescriptor("body",
							new DocxBodyHandler(docx)),
			};
			_sequenceDescription = descriptor;
		}
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		// isInterrupted does not clear the flag, so a cancelled thread aborts here, before any
		// parsing, with an unchecked exception wrapping InterruptedException.
		if (Thread.currentThread().isInterrupted()) {
			throw new RuntimeException(new InterruptedException("cancelled"));
		}
		
		
		super.StartParsingTag(name, attributes, parser);
		_docx.setStreamNamespaces(0, OOXMLParser.extractNamespaces(attributes));
		String prefix = parser.GetNameSpaceByID(-1).getPrefix();
		XMLNamespace ns = null;
		// For a prefix "w:" the namespace is bound to "w"; an empty or null prefix binds the main
		// namespace with an empty prefix.
		if ((prefix != null) && (prefix.length() > 0)) {
			// drop the trailing ':' of the prefix
			ns = new XMLNamespace(prefix.substring(0, prefix.length() - 1)
					.getBytes(), "http://schemas.openxmlformats.org/wordprocessingml/2006/main"
					.getBytes());
		} else {
			ns = new XMLNamespace("".getBytes(),"http://schemas.openxmlformats.org/wordprocessingml/2006/main"
				.getBytes());
		}
		_docx.setDefaultStreamNamespace(0, ns);
	}
}
