/*
 * Reads one footnote, endnote or comment element and reports its end to the document when the
 * element closes. StartParsingTag captures the element's attributes, and OnTagEnd uses them to
 * choose between the comment path and the note path. One instance serves every element of its
 * list, so each start overwrites the previous element's values.
 */
package com.lanrobex.office.wio.convert.docx.notes;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.document.DocxBlockLevelElts;
import com.lanrobex.office.wio.docmodel.properties.CommentDocumentProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;

import org.xml.sax.Attributes;

public class DocxNoteHandler extends DocxBlockLevelElts {

	protected String _noteType;
	protected String _noteID;
	protected String _initials;
	private boolean _isComment;

	public DocxNoteHandler(String notesNodeName, IDocxDocument docx) {
		super(notesNodeName, docx);
	}

	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		// a comment ends with its author's initials, when they are given
		if (_isComment) {
			CommentDocumentProperties props = new CommentDocumentProperties();
			if (_initials != null)
				props.setProperty(CommentDocumentProperties.Initials, new StringProperty(_initials));
			// Integer.parseInt throws NumberFormatException for a non-numeric id. The return keeps
			// a comment from also being reported as a note.
			_docx.get().endCommentText(Integer.parseInt(_noteID), props);
			return;
		}
		_docx.get().endNoteText(_noteType, _noteID);
	}

	public void StartParsingTag(String aURI, Attributes aAtts,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(aURI, aAtts, parser);
		if (getAttribute(aAtts, "id", parser) == null)
			throw new OOXMLException();
		_noteType = getAttribute(aAtts, "type", parser);
		_noteID = getAttribute(aAtts, "id", parser);
		_initials = getAttribute(aAtts, "initials", parser);
		// The presence of an author attribute, not the element name, is what marks a comment.
		_isComment = getAttribute(aAtts, "author", parser) != null;
	}

}
