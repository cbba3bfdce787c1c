/*
 * Read side of a document's text. Positions are character offsets up to getTextLength, and the
 * text splits into elements of each ElementPropertiesType; the start, length and properties of the
 * element at a position can be queried. Comments, bookmarks and fields are ranges over those
 * positions, each with iterators and a lock object. TxtExporter walks the text run by run: at pos
 * it gets the run length from howLongIsElementAt(pos, spanProperties) and the run's properties
 * from getPropertiesAt. It then adds the length to pos until pos reaches getTextLength.
 */
package com.lanrobex.office.wio.docmodel;

import com.lanrobex.office.wio.docmodel.impl.IRangeSpansIterator;
import com.lanrobex.office.wio.docmodel.impl.IRangesIterator;
import com.lanrobex.office.wio.docmodel.impl.RangesTree;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.BookmarkProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementPropertiesType;
import com.lanrobex.office.wio.docmodel.properties.FieldProperties;
import com.lanrobex.office.wio.view.bean.TextRange;

import java.io.Serializable;
import java.util.Collection;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ITextDocument {

	/**
	 * Returns the reference to word document that are working with.
	 * 
	 * @return IWordDocument.
	 */
	IWordDocument getWordDocument();

	void setView(IView view);

	public void pushRedoViewState(Serializable data);

	public void pushUndoViewState(Serializable data);

	void addTextDocumentListener(ITextDocumentListener textDocListener);

	public void copy(int position, int endPosition,
			WordDocument clipBoardDocument, boolean bWithImages);

	public ElementProperties getLevelPropertiesAt(int position, int numLevel,
			ElementPropertiesType type);

	public int getBeginingOfElementAt(int beginPos, ElementPropertiesType type);

	public int getBeginingOfLevelElementAt(int levOneBeginPos, int i,
			ElementPropertiesType section);

	public int howLongIsElementAt(int beginPos, ElementPropertiesType type);

	public int howLongIsLevelElementAt(int beginPos, int levelOne,
			ElementPropertiesType type);

	public ElementProperties getPropertiesAt(int beginPos,
			ElementPropertiesType type);

	public int getTableLevel(int position);

	public boolean canIncreaseListLevel(int startPos, int endPos,
			int ilevelChange);

	int getTextLength();

	CharSequence getText(int pos, int endPos);
	
	int getNumElements(int position, int endPosition,
			ElementPropertiesType type);

	public Object getCommentsLock();

	public boolean isInComment(int position);

	public IRangesIterator<ElementProperties> getCommentsAtPosition(int position);

	public IRangeSpansIterator<ElementProperties> getCommentSpans();

	public int getBeginOfCommentSpan(int position);

	public int howLongIsCommentSpan(int position);

	public boolean hasBookmarks();

	@Nullable
	public RangesTree.Range<BookmarkProperties> getBookmark(String name);

	@Nonnull
	public Collection<RangesTree.Range<BookmarkProperties>> getBookmarks();

	@Nonnull
	public IRangeSpansIterator<BookmarkProperties> getBookmarkSpans();

	@Nonnull
	public Object getFieldsLock();

	public RangesTree.Range<FieldProperties> getFieldRange(FieldProperties fldProp,
			int fallbackPos);

	public void getFieldStartAndEnd(FieldProperties fldProp, int fallbackPos,
			TextRange textRange);

	public IRangesIterator<FieldProperties> getFieldsAtPosition(int position);

	public IRangeSpansIterator<FieldProperties> getFieldSpans();

	public IRangeSpansIterator<FieldProperties> getFieldSpans(int position,
			int endPosition);

	public int howLongIsFieldSpan(int position);

}
