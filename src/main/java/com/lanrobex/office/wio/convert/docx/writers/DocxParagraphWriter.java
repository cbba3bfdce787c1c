package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.wio.convert.docx.DocxStrings;
import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;
import com.lanrobex.office.wio.docmodel.IEditableTextDocument;
import com.lanrobex.office.wio.docmodel.impl.IRangeSpansIterator;
import com.lanrobex.office.wio.docmodel.impl.ISpannedRangesIterator;
import com.lanrobex.office.wio.docmodel.properties.BookmarkProperties;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementPropertiesType;
import com.lanrobex.office.wio.docmodel.properties.FieldProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;

import java.io.IOException;
import java.util.IdentityHashMap;

/**
 * Writes one paragraph (w:p) of a text: its pPr, then one run per span. The paragraph mark
 * ('\n') ends it and is not written as text; tabs, breaks and note marks become their elements.
 */
public class DocxParagraphWriter {

	protected IDocxDocumentProvider _docx;
	protected IEditableTextDocument _text;
	/**
	 * Position of this text's first character among all texts of its kind.
	 */
	protected int _globalPosition;
	/**
	 * The text's bookmarks, fields and comment ranges (property 1300: the comment's index).
	 */
	protected Marks<BookmarkProperties> _bookmarks = new Marks<BookmarkProperties>(null);
	protected IdentityHashMap<BookmarkProperties, Integer> _bookmarkIds = new IdentityHashMap<BookmarkProperties, Integer>();
	protected Marks<FieldProperties> _fields = new Marks<FieldProperties>(null);
	protected Marks<ElementProperties> _comments = new Marks<ElementProperties>(null);

	/**
	 * A text's ranges of one kind: the next position where some start or end, and those there
	 * (null past the last).
	 */
	protected static class Marks<T> {
		private final IRangeSpansIterator<T> _spans;
		private int _nextPos;
		private ISpannedRangesIterator<T> _at;

		Marks(IRangeSpansIterator<T> spans) {
			_spans = spans;
			next();
		}

		void next() {
			boolean more = _spans != null && _spans.hasNext();
			_nextPos = more ? _spans.getNextPos() : -1;
			_at = more ? _spans.next() : null;
		}

		/**
		 * The ranges starting or ending at that position of all texts, null if none do.
		 */
		ISpannedRangesIterator<T> at(int globalPos) {
			return _at == null || _nextPos != globalPos ? null : _at;
		}

		/**
		 * The end of a run from pos to spanEnd (positions of a text starting at globalPosition):
		 * the next position in between where ranges start or end, else spanEnd.
		 */
		int runEnd(int pos, int spanEnd, int globalPosition) {
			int markPos = _nextPos - globalPosition;
			return _at != null && markPos > pos && markPos < spanEnd ? markPos : spanEnd;
		}
	}

	public DocxParagraphWriter(IDocxDocumentProvider docx, IEditableTextDocument text) {
		_docx = docx;
		_text = text;
	}

	public void setDocument(IEditableTextDocument text) {
		_text = text;
		_bookmarks = new Marks<BookmarkProperties>(text.getBookmarkSpans());
		_fields = new Marks<FieldProperties>(text.getFieldSpans());
		_comments = new Marks<ElementProperties>(text.getCommentSpans());
	}

	/**
	 * Writes the comment range starts and ends at pos; an end is followed by the comment's reference.
	 */
	private void writeComments(DocxStreamWriter out, int pos) throws IOException {
		ISpannedRangesIterator<ElementProperties> commentsAt = _comments.at(_globalPosition + pos);
		if (commentsAt == null)
			return;
		while (commentsAt.hasNext()) {
			boolean starting = commentsAt.isNextRangeStarting();
			boolean ending = commentsAt.isNextRangeEnding();
			IntProperty id = (IntProperty)commentsAt.next().getProperty(1300);
			if (id == null)
				continue;
			if (starting) {
				out.startAttributedTag(DocxStrings.DOCXB_commentRangeStart);
				out.writeIntAttribute(DocxStrings.DOCXB_id, id.getValue());
				out.endAttributesOnlyTag();
			}
			if (ending) {
				out.startAttributedTag(DocxStrings.DOCXB_commentRangeEnd);
				out.writeIntAttribute(DocxStrings.DOCXB_id, id.getValue());
				out.endAttributesOnlyTag();
				out.startTag(DocxStrings.DOCXB_r);
				out.startAttributedTag(DocxStrings.DOCXB_commentReference);
				out.writeIntAttribute(DocxStrings.DOCXB_id, id.getValue());
				out.endAttributesOnlyTag();
				out.endTag(DocxStrings.DOCXB_r);
			}
		}
		_comments.next();
	}

	/**
	 * Writes the field begins (with their code) and ends at pos, as complex field characters.
	 */
	private void writeFields(DocxStreamWriter out, int pos) throws IOException {
		ISpannedRangesIterator<FieldProperties> fieldsAt = _fields.at(_globalPosition + pos);
		if (fieldsAt == null)
			return;
		while (fieldsAt.hasNext()) {
			boolean starting = fieldsAt.isNextRangeStarting();
			boolean ending = fieldsAt.isNextRangeEnding();
			FieldProperties field = fieldsAt.next();
			if (starting) {
				writeFldChar(out, "begin");
				StringProperty formula = (StringProperty)field.getProperty(700);
				out.startTag(DocxStrings.DOCXB_r);
				out.startAttributedTag(DocxStrings.DOCXB_instrText);
				out.writeAttribute("xml".getBytes(), "space".getBytes(), "preserve".getBytes());
				out.endAttributedStartTag();
				out.write(formula != null ? formula.getValue() : "");
				out.endTag(DocxStrings.DOCXB_instrText);
				out.endTag(DocxStrings.DOCXB_r);
				writeFldChar(out, "separate");
			}
			if (ending)
				writeFldChar(out, "end");
		}
		_fields.next();
	}

	private void writeFldChar(DocxStreamWriter out, String type) throws IOException {
		out.startTag(DocxStrings.DOCXB_r);
		out.startAttributedTag(DocxStrings.DOCXB_fldChar);
		out.writeAttribute(DocxStrings.DOCXB_fldCharType, type);
		out.endAttributesOnlyTag();
		out.endTag(DocxStrings.DOCXB_r);
	}

	/**
	 * Writes the bookmark starts and ends at pos (a position of this text).
	 */
	private void writeBookmarks(DocxStreamWriter out, int pos) throws IOException {
		ISpannedRangesIterator<BookmarkProperties> bookmarksAt = _bookmarks.at(_globalPosition + pos);
		if (bookmarksAt == null)
			return;
		while (bookmarksAt.hasNext()) {
			boolean starting = bookmarksAt.isNextRangeStarting();
			boolean ending = bookmarksAt.isNextRangeEnding();
			BookmarkProperties bookmark = bookmarksAt.next();
			if (starting) {
				_bookmarkIds.put(bookmark, _bookmarkIds.size());
				StringProperty name = (StringProperty)bookmark.getProperty(400);
				out.startAttributedTag(DocxStrings.DOCXB_bookmarkStart);
				out.writeIntAttribute(DocxStrings.DOCXB_id, _bookmarkIds.get(bookmark));
				out.writeAttribute(DocxStrings.DOCXB_name, name != null ? name.getValue() : "bookmark");
				out.endAttributesOnlyTag();
			}
			Integer id = _bookmarkIds.get(bookmark);
			if (ending && id != null) {
				out.startAttributedTag(DocxStrings.DOCXB_bookmarkEnd);
				out.writeIntAttribute(DocxStrings.DOCXB_id, id);
				out.endAttributesOnlyTag();
			}
		}
		_bookmarks.next();
	}

	public void setGlobalPosition(int globalPosition) {
		_globalPosition = globalPosition;
	}

	/**
	 * Writes the paragraph at start and returns the position just after it.
	 */
	public int writeParagraphAt(int start, OOXMLStreamWriter writer) throws IOException, OOXMLException {
		DocxStreamWriter out = (DocxStreamWriter)writer;
		int length = _text.howLongIsElementAt(start, ElementPropertiesType.paragraphProperties);
		if (length <= 0)
			length = _text.getTextLength() - start;
		final int end = start + length;
		out.startTag("p".getBytes());
		out.writeParagraphProperties(_text.getPropertiesAt(start, ElementPropertiesType.paragraphProperties));
		int pos = start;
		while (pos < end) {
			writeBookmarks(out, pos);
			writeFields(out, pos);
			writeComments(out, pos);
			int spanLength = _text.howLongIsElementAt(pos, ElementPropertiesType.spanProperties);
			int spanEnd = (spanLength <= 0 || pos + spanLength > end) ? end : pos + spanLength;
			// a run ends where a bookmark, field or comment starts or ends
			spanEnd = _bookmarks.runEnd(pos, spanEnd, _globalPosition);
			spanEnd = _fields.runEnd(pos, spanEnd, _globalPosition);
			spanEnd = _comments.runEnd(pos, spanEnd, _globalPosition);
			writeRun(out, _text.getPropertiesAt(pos, ElementPropertiesType.spanProperties), _text.getText(pos, spanEnd - pos));
			pos = spanEnd;
		}
		out.endTag("p".getBytes());
		return end;
	}

	protected void writeRun(DocxStreamWriter out, ElementProperties sp, CharSequence text) throws IOException, OOXMLException {
		int i = 0;
		final int n = text.length();
		if (n == 0 || (n == 1 && text.charAt(0) == '\n'))
			return;
		// a tracked deletion (span property 131) or insertion (132) wraps the run, with its author and date (1810/1812, 1811/1813)
		boolean deleted = sp != null && sp.getProperty(131) == BooleanProperty.TRUE;
		byte[] revision = deleted ? DocxStrings.DOCXB_del : sp != null && sp.getProperty(132) == BooleanProperty.TRUE ? DocxStrings.DOCXB_ins : null;
		if (revision != null) {
			out.startAttributedTag(revision);
			out.writeIntAttribute(DocxStrings.DOCXB_id, DocxIdWrite.id++);
			StringProperty author = (StringProperty)sp.getProperty(deleted ? 1810 : 1811), date = (StringProperty)sp.getProperty(deleted ? 1812 : 1813);
			if (author != null && author.getValue() != null)
				out.writeAttribute(DocxStrings.DOCXB_author, author.getValue());
			if (date != null && date.getValue() != null && date.getValue().length() > 0)
				out.writeAttribute(DocxStrings.DOCXB_date, date.getValue());
			out.endAttributedStartTag();
		}
		out.startTag(DocxStrings.DOCXB_r);
		out.writeSpanProperties(sp);
		while (i < n) {
			int j = i;
			while (j < n && !isSpecial(text.charAt(j)))
				j++;
			if (j > i)
				writeT(out, text.subSequence(i, j), deleted ? DocxStrings.DOCXB_delText : DocxStrings.DOCXB_t);
			if (j < n)
				writeSpecial(out, text.charAt(j), sp);
			i = j + 1;
		}
		out.endTag(DocxStrings.DOCXB_r);
		if (revision != null)
			out.endTag(revision);
	}

	private static boolean isSpecial(char c) {
		return c == '\n' || c == '\r' || c == '\t' || c == '\u000b' || (c >= '\uE000' && c <= '\uE00F');
	}

	private void writeT(DocxStreamWriter out, CharSequence s, byte[] tag) throws IOException {
		out.startAttributedTag(tag);
		// Keeps leading and trailing blanks.
		out.writeAttribute("xml".getBytes(), "space".getBytes(), "preserve".getBytes());
		out.endAttributedStartTag();
		out.write(s);
		out.endTag(tag);
	}

	private void writeEmpty(DocxStreamWriter out, String tag) throws IOException {
		out.startAttributedTag(tag.getBytes());
		out.endAttributesOnlyTag();
	}

	/**
	 * Writes the element of a special character; the importer's other symbols for images and
	 * objects have no data here and are dropped.
	 */
	private void writeSpecial(DocxStreamWriter out, char c, ElementProperties sp) throws IOException, OOXMLException {
		switch (c) {
		case '\uE001':
		case '\uE008':
			// a picture or drawing: its shape (span property 139) as VML
			IntProperty shapeId = sp == null ? null : (IntProperty)sp.getProperty(139);
			if (shapeId != null && shapeId.getValue() >= 0)
				new DocxShapeWriter(DocxStrings.DOCXB_pict, _docx, _docx.getWordDocument().getShape(shapeId.getValue())).write(out);
			break;
		case '\t':
			writeEmpty(out, "tab");
			break;
		case '\u000b':
		case '\uE002':
			writeEmpty(out, "br");
			break;
		case '\uE000':
			out.startAttributedTag(DocxStrings.DOCXB_br);
			out.writeAttribute(DocxStrings.DOCXB_type, "page");
			out.endAttributesOnlyTag();
			break;
		case '\uE00A':
			writeEmpty(out, "annotationRef");
			break;
		case '\uE006':
			writeEmpty(out, "footnoteRef");
			break;
		case '\uE007':
			writeEmpty(out, "endnoteRef");
			break;
		case '\uE004':
		case '\uE003':
			IntProperty id = sp == null ? null : (IntProperty)sp.getProperty(c == '\uE004' ? SpanProperties.FootnoteID : SpanProperties.EndnoteID);
			if (id != null) {
				out.startAttributedTag((c == '\uE004' ? "footnoteReference" : "endnoteReference").getBytes());
				out.writeIntAttribute(DocxStrings.DOCXB_id, id.getValue());
				out.endAttributesOnlyTag();
			}
			break;
		default:
			break;
		}
	}
}
