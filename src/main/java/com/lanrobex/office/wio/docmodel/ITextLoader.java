/*
 * Receives a text from an importer as a series of calls: property setters for sections,
 * paragraphs, spans, tables, rows and cells, text chunks, start and end pairs for tables, fields,
 * bookmarks and comments, and loadFinished at the close.
 */
package com.lanrobex.office.wio.docmodel;

import com.lanrobex.office.wio.docmodel.properties.BookmarkProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.FieldProperties;

/**
 * What an importer feeds a text with: text, spans, paragraphs, sections, tables, fields,
 * bookmarks and comments.
 */
public interface ITextLoader {

	void endBookmark(BookmarkProperties bkmkProps);

	void endCell();

	/**
	 * startComment and endComment are paired by the same int id.
	 */
	void endComment(int id);

	void endField();

	void endParagraph();

	void endRow();

	void endSection();

	void endSpan();

	void endTable();

	void loadFinished();

	void setCellProperties(ElementProperties properties);

	void setParagraphProperties(ElementProperties properties);

	void setSectionProperties(ElementProperties properties);

	void setSpanProperties(ElementProperties properties);

	void setTableProperties(ElementProperties properties);

	void setTableRowProperties(ElementProperties properties);

	void startBookmark(BookmarkProperties bkmkProps);

	void startComment(int id);

	void startField(FieldProperties fieldproperties);

	void startTable();

	void text(CharSequence chars);
}
