/*
 * Writes the comments part, with one comment element per text in the document's comments
 * collection, in index order. The shared paragraph writer is pointed at each comment text in turn
 * and given a running global position. That way the positions of bookmarks, fields and comment
 * ranges, which are counted across all comment texts together, line up with positions inside the
 * text being written.
 */
package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.wio.convert.docx.DocxStrings;
import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;
import com.lanrobex.office.wio.docmodel.IEditableTextDocument;
import com.lanrobex.office.wio.docmodel.IIndexedEditableTextDocument;
import com.lanrobex.office.wio.docmodel.properties.CommentDocumentProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;

import java.io.IOException;

/**
 * Writes the comments part: one comment per comments text, its index as id.
 */
public class DocxCommentsWriter extends DocxTextWriter {

	public DocxCommentsWriter(IDocxDocumentProvider docx) {
		super(docx, "comments".getBytes());
	}

	@Override
	public void writeContent(OOXMLStreamWriter writer) throws IOException, OOXMLException {
		final IIndexedEditableTextDocument comments = _docx.getWordDocument().getCommentsText();
		final int count = comments.getNumItems();
		// Sum of the lengths of the comments already written. With comments of lengths 5 and 8,
		// the second starts at 5 and a third at 13.
		int globalPosition = 0;
		for (int k = 0; k < count; k++) {
			final ElementProperties props = comments.getDocumentProperties(k);
			final IEditableTextDocument doc = comments.getDocumentAt(k);
			_text = doc;
			_paragraphWriter.setDocument(doc);
			_paragraphWriter.setGlobalPosition(globalPosition);
			writer.startAttributedTag(DocxStrings.DOCXB_comment);
			// The id is the index k, the same number the paragraph writer reads from property 1300
			// of a comment range.
			writer.writeIntAttribute(DocxStrings.DOCXB_id, k);
			if (props != null) {
				Property initials = props.getProperty(CommentDocumentProperties.Initials);
				// Initials are written only when stored as a StringProperty; any other kind, or
				// none, leaves the attribute out.
				if (initials instanceof StringProperty)
					writer.writeAttribute(DocxStrings.DOCXB_initials, ((StringProperty)initials).getValue());
			}
			writer.endAttributedStartTag();
			final int l = doc.getTextLength();
			writeText(writer, 0, l);
			globalPosition += l;
			writer.endTag(DocxStrings.DOCXB_comment);
		}
	}
}
