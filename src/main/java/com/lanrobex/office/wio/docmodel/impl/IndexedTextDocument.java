/*
 * Splits one flat text into consecutive parts, each starting at a begin position kept in
 * textInfos, and hands out an editable view per part. A part's view forwards each edit and query
 * to the enclosing document after adding the part's current begin position, and subtracts it again
 * from some positions it returns. Change notifications for the whole text arrive through the
 * notify methods, which find the part holding the position by binary search, shift the begin
 * positions of later parts, and pass part-relative positions to listeners registered on that
 * part's view. Parts are opened and closed by IndexedTextDocumentLoader while the text is loaded.
 */
package com.lanrobex.office.wio.docmodel.impl;

import com.lanrobex.office.wio.docmodel.IEditableTextDocument;
import com.lanrobex.office.wio.docmodel.IIndexedEditableTextDocument;
import com.lanrobex.office.wio.docmodel.ITextDocumentListener;
import com.lanrobex.office.wio.docmodel.IView;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.properties.BookmarkProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementPropertiesType;
import com.lanrobex.office.wio.docmodel.properties.FieldProperties;
import com.lanrobex.office.wio.view.bean.TextRange;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import junit.framework.Assert;

public class IndexedTextDocument extends TextDocument implements IIndexedEditableTextDocument {
	private static final long serialVersionUID = 8901766650033147240L;

	/**
	 * Filled by IndexedTextDocumentLoader; must stay sorted by _beginPosition because
	 * findTextIdxFromPos binary-searches it.
	 */
	List<TextInfo> textInfos = new ArrayList<TextInfo>();

	/**
	 * Orders parts by begin position alone, which is the only key findTextIdxFromPos searches on.
	 */
	private static class TextInfoComparator implements Comparator<TextInfo> {
		private static final long serialVersionUID = -8602356162139021562L;

		@Override
		public int compare(TextInfo object1, TextInfo object2) {
			return object1._beginPosition - object2._beginPosition;
		}
	}

	/**
	 * Probe and comparator reused by each lookup instead of allocated per call; being transient,
	 * they are null after deserialization and are rebuilt on first use.
	 */
	private transient TextInfo temporaryTextInfo = null;
	private transient TextInfoComparator textInfoComparator = null;

	public IndexedTextDocument(WordDocument wordDocument, int id) throws IOException {
		super(wordDocument, id, true);
	}

	/**
	 * Returns the index of the part holding pos. Example with begins [0, 10, 25]: pos 12 is not
	 * found, the search returns -3 (insertion point 2), and -(-3) - 2 gives 1; pos 10 matches
	 * exactly and also gives 1, so a position on a boundary belongs to the part that starts there.
	 * If several parts share a begin position, an exact match may land on any of them.
	 */
	int findTextIdxFromPos(int pos) {
		if (temporaryTextInfo == null) {
			temporaryTextInfo = new TextInfo();
		}
		if (textInfoComparator == null) {
			textInfoComparator = new TextInfoComparator();
		}
		// The comparator reads only the begin position, so the probe needs no other fields set.
		temporaryTextInfo._beginPosition = pos;
		int textIdx = Collections.binarySearch(textInfos, temporaryTextInfo, textInfoComparator);
		// A missing key comes back as -(insertion point) - 1; this gives the part just before the
		// insertion point, the one that holds pos.
		if (textIdx < 0) {
			textIdx = -textIdx - 2;
		}
		if (textIdx == textInfos.size()) {
			--textIdx;
		}
		// junit's Assert throws when a check fails; these checks rely on textInfos being non-empty
		// and sorted, and confirm pos lies between the found part's begin and the next part's
		// begin.
		Assert.assertTrue(textIdx >= 0);
		Assert.assertTrue(textIdx < textInfos.size());
		Assert.assertTrue(textInfos.get(textIdx)._beginPosition <= pos);
		Assert.assertTrue(textIdx == textInfos.size() - 1 || pos <= textInfos.get(textIdx + 1)._beginPosition);
		return textIdx;
	}

	@Override
	public IEditableTextDocument getDocumentAt(int idx) {
		TextInfo ti = textInfos.get(idx);
		if (ti._text == null) {
			ti._text = new SubDocument(idx);
		}
		return ti._text;
	}

	@Override
	public ElementProperties getDocumentProperties(int idx) {
		return textInfos.get(idx)._textProperties;
	}

	@Override
	public IndexedTextDocumentLoader getLoader() {
		if (loader == null) {
			loader = new IndexedTextDocumentLoader(this);
		}
		return (IndexedTextDocumentLoader) loader;
	}

	@Override
	public int getNumItems() {
		return textInfos.size();
	}

	@Override
	public void notifyTextAppended() {
		TextInfo ti = textInfos.get(textInfos.size() - 1);
		if (ti._text != null)
			for (ITextDocumentListener listener : ti._text._listeners) {
				listener.notifyTextAppended();
			}
	}

	@Override
	public void notifyTextInserted(int pos, int length) {
		int textIdx = findTextIdxFromPos(pos);
		int numTextDocument = textInfos.size();
		for (int i = textIdx + 1; i < numTextDocument; i++) {
			TextInfo ti = textInfos.get(i);
			ti._beginPosition += length;
		}
		TextInfo ti = textInfos.get(textIdx);
		if (ti._text != null)
			for (ITextDocumentListener listener : ti._text._listeners) {
				listener.notifyTextInserted(pos - ti._beginPosition, length);
			}
	}

	@Override
	public void notifyTextDeleted(int start, int length) {
		int textIdx = findTextIdxFromPos(start);
		int numTextDocument = textInfos.size();
		for (int i = textIdx + 1; i < numTextDocument; i++) {
			TextInfo ti = textInfos.get(i);
			ti._beginPosition -= length;
		}
		TextInfo ti = textInfos.get(textIdx);
		if (ti._text != null)
			for (ITextDocumentListener listener : ti._text._listeners) {
				listener.notifyTextDeleted(start - ti._beginPosition, length);
			}
	}

	@Override
	public void notifyStyleChanged(int pos, int length) {
		int textIdx = findTextIdxFromPos(pos);
		TextInfo ti = textInfos.get(textIdx);
		if (ti._text != null)
			for (ITextDocumentListener listener : ti._text._listeners) {
				listener.notifyTextStyleChanged(pos - ti._beginPosition, length);
			}
	}

	static class TextInfo implements Serializable {
		private static final long serialVersionUID = 3060989602255230207L;

		/**
		 * Absolute offset in the whole text where this part starts; changed in place by the insert
		 * and delete notifications.
		 */
		int _beginPosition;

		/**
		 * Set when the loader closes this part with non-null properties; null otherwise.
		 */
		ElementProperties _textProperties;

		/**
		 * Null until getDocumentAt is called for this index.
		 */
		SubDocument _text;
	}

	// View of one indexed part; positions are relative to the part's begin position
	class SubDocument implements IEditableTextDocument, Serializable {

		private static final long serialVersionUID = -5421056915754320370L;

		/**
		 * Index into textInfos fixed at creation; the base position is looked up through it on
		 * each call.
		 */
		int _documentIdx;

		ArrayList<ITextDocumentListener> _listeners = new ArrayList<ITextDocumentListener>();

		SubDocument(int idx) {
			_documentIdx = idx;
		}

		/**
		 * Read on each call rather than stored, so the view follows shifts made by
		 * notifyTextInserted and notifyTextDeleted.
		 */
		final int getBasePosition() {
			return textInfos.get(_documentIdx)._beginPosition;
		}

		/**
		 * Like most methods below, turns a part-relative position into an absolute one by adding
		 * the base; lengths pass through as they are.
		 */
		@Override
		public void addBookmark(int startPos, int length, BookmarkProperties bookmark) {
			int basePos = getBasePosition();
			IndexedTextDocument.this.addBookmark(basePos + startPos, length, bookmark);
		}

		@Override
		public void addComment(int startPos, int length, ElementProperties comment) {
			int basePos = getBasePosition();
			IndexedTextDocument.this.addComment(basePos + startPos, length, comment);
		}

		@Override
		public void addField(int startPos, int length, FieldProperties field) {
			int basePos = getBasePosition();
			IndexedTextDocument.this.addField(basePos + startPos, length, field);
		}

		@Override
		public void addParagraphBreak(int position, ElementProperties properties) {
			int basePos = getBasePosition();
			IndexedTextDocument.this.addParagraphBreak(basePos + position, properties);
		}

		@Override
		public void addSectionBreak(int position, ElementProperties properties) {
			int basePos = getBasePosition();
			IndexedTextDocument.this.addSectionBreak(basePos + position, properties);
		}

		@Override
		public void addTextDocumentListener(ITextDocumentListener listener) {
			_listeners.add(listener);
		}

		@Override
		public boolean canIncreaseListLevel(int start, int end, int dlvl) {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.canIncreaseListLevel(basePos + start, basePos + end, dlvl);
		}

		@Override
		public void changeListAt(int pos, ElementProperties listProps) {
			int basePos = getBasePosition();
			IndexedTextDocument.this.changeListAt(basePos + pos, listProps);
		}

		@Override
		public void continueDelete(int position) {
			int basePos = getBasePosition();
			IndexedTextDocument.this.continueDelete(basePos + position);
		}

		@Override
		public void copy(int start, int end, WordDocument worddocument, boolean copyPara) {
			int basePos = getBasePosition();
			IndexedTextDocument.this.copy(basePos + start, basePos + end, worddocument, copyPara);
		}

		@Override
		public void delete(int start, int length) {
			int basePos = getBasePosition();
			IndexedTextDocument.this.delete(basePos + start, length);
		}

		@Override
		public int getBeginingOfElementAt(int position, ElementPropertiesType type) {
			int basePos = getBasePosition();
			// The document returns an absolute position, so the base is subtracted to give a
			// part-relative one, as in the two methods that follow.
			return IndexedTextDocument.this.getBeginingOfElementAt(basePos + position, type) - basePos;
		}

		@Override
		public int getBeginingOfLevelElementAt(int position, int level, ElementPropertiesType type) {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.getBeginingOfLevelElementAt(basePos + position, level, type) - basePos;
		}

		@Override
		public int getBeginOfCommentSpan(int position) {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.getBeginOfCommentSpan(basePos + position) - basePos;
		}

		/**
		 * Bookmarks are looked up by name across the whole document, not limited to this part.
		 */
		@Override
		public RangesTree.Range getBookmark(String name) {
			return IndexedTextDocument.this.getBookmark(name);
		}

		@Override
		public Collection getBookmarks() {
			return IndexedTextDocument.this.getBookmarks();
		}

		/**
		 * Limits spans to this part's absolute range from base to base plus its length; the base
		 * is not subtracted from what the iterator yields.
		 */
		@Override
		public IRangeSpansIterator getBookmarkSpans() {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.bookmarks.getRangeSpans(basePos, basePos + getTextLength());
		}

		@Override
		public IRangesIterator getCommentsAtPosition(int position) {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.getCommentsAtPosition(basePos + position);
		}

		@Override
		public Object getCommentsLock() {
			return IndexedTextDocument.this.getCommentsLock();
		}

		@Override
		public IRangeSpansIterator getCommentSpans() {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.comments.getRangeSpans(basePos, basePos + getTextLength());
		}

		@Override
		public RangesTree.Range<FieldProperties> getFieldRange(FieldProperties fieldProperties, int position) {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.getFieldRange(fieldProperties, basePos + position);
		}

		@Override
		public IRangesIterator getFieldsAtPosition(int position) {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.getFieldsAtPosition(basePos + position);
		}

		@Override
		public Object getFieldsLock() {
			return IndexedTextDocument.this.getFieldsLock();
		}

		@Override
		public IRangeSpansIterator<FieldProperties> getFieldSpans() {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.fields.getRangeSpans(basePos, basePos + getTextLength());
		}

		@Override
		public IRangeSpansIterator<FieldProperties> getFieldSpans(int start, int end) {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.fields.getRangeSpans(basePos + start, basePos + end);
		}

		@Override
		public void getFieldStartAndEnd(FieldProperties range, int positionHint, TextRange outRange) {
			int basePos = getBasePosition();
			// Only the hint is made absolute; outRange is filled by the document and no base is
			// taken off afterwards.
			IndexedTextDocument.this.getFieldStartAndEnd(range, positionHint + basePos, outRange);
		}

		@Override
		public ElementProperties getLevelPropertiesAt(int textPosition, int level, ElementPropertiesType type) {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.getLevelPropertiesAt(basePos + textPosition, level, type);
		}

		@Override
		public int getNumElements(int start, int end, ElementPropertiesType type) {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.getNumElements(basePos + start, basePos + end, type);
		}

		@Override
		public ElementProperties getPropertiesAt(int textPosition, ElementPropertiesType type) {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.getPropertiesAt(basePos + textPosition, type);
		}

		@Override
		public int getTableLevel(int position) {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.getTableLevel(basePos + position);
		}

		@Override
		public CharSequence getText(int fromPos, int length) {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.getText(basePos + fromPos, length);
		}

		@Override
		public int getTextLength() {
			int ourPos = textInfos.get(_documentIdx)._beginPosition;
			int nextPos;
			if (1 + _documentIdx >= textInfos.size()) {
				nextPos = IndexedTextDocument.this.getTextLength();
			} else {
				nextPos = textInfos.get(1 + _documentIdx)._beginPosition;
			}
			return nextPos - ourPos;
		}

		@Override
		public IWordDocument getWordDocument() {
			return IndexedTextDocument.this.getWordDocument();
		}

		@Override
		public boolean hasBookmarks() {
			return IndexedTextDocument.this.hasBookmarks();
		}

		@Override
		public int howLongIsCommentSpan(int position) {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.howLongIsCommentSpan(basePos + position);
		}

		@Override
		public int howLongIsElementAt(int position, ElementPropertiesType type) {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.howLongIsElementAt(basePos + position, type);
		}

		@Override
		public int howLongIsFieldSpan(int position) {
			int basePos = position + getBasePosition();
			// A result of -1 is treated as no span end found, and the span is then reported as
			// running to the end of this part: at position 4 of a 15-char part that gives 11.
			int result = IndexedTextDocument.this.fields.howLongIsRangeSpan(basePos);
			if (result == -1) {
				result = getTextLength() - position;
			}
			return result;
		}

		@Override
		public int howLongIsLevelElementAt(int position, int level, ElementPropertiesType type) {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.howLongIsLevelElementAt(basePos + position, level, type);
		}

		@Override
		public void increaseListLevel(int start, int length, int dlvl) {
			int basePos = getBasePosition();
			IndexedTextDocument.this.increaseListLevel(basePos + start, length, dlvl);
		}

		@Override
		public void incrementalDelete(int start, int length) {
			int basePos = getBasePosition();
			IndexedTextDocument.this.incrementalDelete(basePos + start, length);
		}

		@Override
		public void incrementalInsert(int position, CharSequence text) {
			int basePos = getBasePosition();
			IndexedTextDocument.this.incrementalInsert(basePos + position, text);
		}

		@Override
		public void insert(int position, CharSequence text) {
			int basePos = getBasePosition();
			IndexedTextDocument.this.insert(basePos + position, text);
		}

		@Override
		public void insertHyperLink(int startPos, int length, String address) {
			int basePos = getBasePosition();
			IndexedTextDocument.this.insertHyperLink(basePos + startPos, length, address);
		}

		@Override
		public int insertPicture(ImageSource imageSource) {
			return IndexedTextDocument.this.insertPicture(imageSource);
		}

		@Override
		public void insertTable(int rows, int cols, int position) {
			int basePos = getBasePosition();
			IndexedTextDocument.this.insertTable(rows, cols, basePos + position);
		}

		@Override
		public boolean isInComment(int position) {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.isInComment(basePos + position);
		}

		@Override
		public int paste(WordDocument clipDoc, int pos) {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.paste(clipDoc, basePos + pos);
		}

		/**
		 * View-state pushes are ignored for a part view, here and in pushUndoViewState.
		 */
		@Override
		public void pushRedoViewState(Serializable serializable) {

		}

		@Override
		public void pushUndoViewState(Serializable serializable) {

		}

		@Override
		public void removeBookmark(RangesTree.Range range) {
			IndexedTextDocument.this.removeBookmark(range);
		}

		@Override
		public void removeField(RangesTree.Range range) {
			IndexedTextDocument.this.removeField(range);
		}

		@Override
		public void removeList(int start, int length) {
			int basePos = getBasePosition();
			IndexedTextDocument.this.removeList(basePos + start, length);
		}

		@Override
		public void setCharacterProperties(int start, int length, ElementProperties props) {
			int basePos = getBasePosition();
			IndexedTextDocument.this.setCharacterProperties(basePos + start, length, props);
		}

		@Override
		public void setParagraphProperties(int start, int length, ElementProperties paragraphProps) {
			int basePos = getBasePosition();
			IndexedTextDocument.this.setParagraphProperties(basePos + start, length, paragraphProps);
		}

		/**
		 * A part view keeps no view; the call is ignored.
		 */
		@Override
		public void setView(IView view) {

		}

		@Override
		public boolean shouldInsertInLeftSpan(int position) {
			int basePos = getBasePosition();
			return IndexedTextDocument.this.shouldInsertInLeftSpan(basePos + position);
		}

	}
}
