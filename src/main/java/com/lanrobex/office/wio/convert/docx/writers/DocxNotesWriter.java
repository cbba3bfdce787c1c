/*
 * Writes a collection of notes, one note element per item of the notes document, each with an id
 * equal to its index and, for types 1 to 3, a type attribute. Before each note's text is written,
 * the inherited paragraph writer and text field are pointed at that note. The paragraph writer
 * also gets a running global position, the sum of the text lengths of all earlier notes.
 * Subclasses supply the notes document and receive setSpecialNote callbacks for typed notes.
 */
package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.wio.convert.docx.DocxStrings;
import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;
import com.lanrobex.office.wio.docmodel.IEditableTextDocument;
import com.lanrobex.office.wio.docmodel.IIndexedEditableTextDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;

import java.io.IOException;

public abstract class DocxNotesWriter extends DocxTextWriter
{
	public DocxNotesWriter(IDocxDocumentProvider docx, byte[] notesTag, byte[] noteTag)
	{
		super(docx, notesTag);
		_noteTag = noteTag;
	}
	
	protected byte[]	_noteTag;
	
	protected abstract IIndexedEditableTextDocument getNotesDocument();
	protected abstract void setSpecialNote(int type, int number);

	@Override
	public void writeContent(OOXMLStreamWriter tagWriter) throws IOException, OOXMLException
	{
		final IIndexedEditableTextDocument notes = getNotesDocument();
		final int numFootnotes = notes.getNumItems();
		int globalPosition = 0;
		
		for (int k = 0; k < numFootnotes; k++)
		{
			final ElementProperties noteProps = notes.getDocumentProperties(k);
			final IEditableTextDocument noteDoc = notes.getDocumentAt(k);

			// Text and paragraph writers.
			_paragraphWriter.setDocument(noteDoc);
			_text = noteDoc;
			// Example: notes of length 5 and 7 give positions 0 and 5, and a third note would
			// start at 12.
			_paragraphWriter.setGlobalPosition(globalPosition);
			
			// Write this footnote.
			tagWriter.startAttributedTag(_noteTag);
			
			if (noteProps != null)
			{
				// Note type
				IntProperty prop = (IntProperty)noteProps.getProperty(1500);
				if (prop != null)
				{
					// Type values 1, 2 and 3 add a type attribute and report the note's index to
					// setSpecialNote; other values add nothing.
					switch ( prop.getValue() )
					{
					case 1:
						tagWriter.writeAttribute(DocxStrings.DOCXB_type, DocxStrings.DOCXB_separator);
						setSpecialNote(1, k);
						break;
					case 2:
						tagWriter.writeAttribute(DocxStrings.DOCXB_type, DocxStrings.DOCXB_continuationSeparator);
						setSpecialNote(2, k);
						break;
					case 3: // Continuation notice (following page)
						tagWriter.writeAttribute(DocxStrings.DOCXB_type, DocxStrings.DOCXB_continuationNotice);
						setSpecialNote(3, k);
						break;
					default:
						break;
					}
				}
			}
			
			// The id is the loop index, so ids run 0, 1, 2 in note order; it is written after the
			// optional type attribute.
			tagWriter.writeIntAttribute(DocxStrings.XMLB_id, k);
			tagWriter.endAttributedStartTag();

			// Write out the text.
			final int l = noteDoc.getTextLength();
			writeText(tagWriter, 0, l);
			globalPosition += l;
			tagWriter.endTag(_noteTag);
		}
	}
}
