/*
 * Extends the read-only ITextDocument with edits at character positions. The edits cover inserting
 * and deleting text, setting character and paragraph properties between a begin and an end
 * position, and changing lists. They also add comments, bookmarks, fields, breaks, pictures,
 * tables and hyperlinks, and paste from a clipboard WordDocument. TxtExporter reaches the main
 * text through this type but calls only read methods.
 */
package com.lanrobex.office.wio.docmodel;

import com.lanrobex.office.wio.docmodel.impl.RangesTree;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.BookmarkProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.FieldProperties;

public interface IEditableTextDocument extends ITextDocument {

	public void delete(int position, int endPosition);

	public void continueDelete(int position);

	public void setCharacterProperties(int beginPos, int endPos,
			ElementProperties props);

	public void setParagraphProperties(int beginPos, int endPos,
			ElementProperties props);

	public void incrementalInsert(int position, CharSequence text);

	public void incrementalDelete(int position, int endPosition);

	/**
	 * 向文档的指定位置插入文本
	 *
	 * @param position 要插入的起始位置
	 * @param text     要插入的文本内容
	 */
	public void insert(int position, CharSequence text);

	public boolean shouldInsertInLeftSpan(int position);

	public int paste(WordDocument clipBoardDoc, int position);

	public void changeListAt(int position, ElementProperties props);

	public void increaseListLevel(int startPos, int endPos, int ilevelChange);

	public void removeList(int position, int endPosition);

	public void addComment(int position, int endPosition, ElementProperties props);

	public void addBookmark(int position, int endPosition,
			BookmarkProperties props);

	/**
	 * Takes the Range object itself, the type returned by ITextDocument.getBookmark and
	 * getBookmarks, rather than a bookmark name.
	 */
	public void removeBookmark(RangesTree.Range<BookmarkProperties> bookmarkRange);

	public void addField(int position, int endPosition, FieldProperties props);

	/**
	 * Likewise takes a Range, of the type that ITextDocument.getFieldRange returns.
	 */
	public void removeField(RangesTree.Range<FieldProperties> fldRange);

	void addSectionBreak(int startPos, ElementProperties props);

	void addParagraphBreak(int startPos, ElementProperties props);

	int insertPicture(ImageSource imageSource);

	void insertTable(int startPos, int colCount, int rowCount);

	void insertHyperLink(int startPos, int endPos, String sUrl);

}
