/*
 * Builds a TextDocument from loader callbacks: text() appends characters and advances
 * _currentTextLen, and each end call stores the pending properties in the document's trees.
 * Paragraph, span and section properties go at the last character, while tables, fields, bookmarks
 * and comments use the current length. Pending properties are cleared after each end, so an
 * element with none set gets EmptyProperties. Open tables form a stack of TableLoader objects.
 * While any is open, text-appended and style-changed notices are held back and sent by the
 * outermost table's row and table ends. An optional Listener hears paragraph, table and section
 * ends.
 */
package com.lanrobex.office.wio.docmodel.impl;

import android.util.SparseArray;

import com.lanrobex.office.wio.docmodel.ITextLoader;
import com.lanrobex.office.wio.docmodel.properties.BookmarkProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.EmptyProperties;
import com.lanrobex.office.wio.docmodel.properties.FieldProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.SingleElementProperties;
import com.lanrobex.office.wio.docmodel.tree.IElementsTree;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import junit.framework.Assert;

public class TextDocumentLoader implements ITextLoader {
	private TextDocument _textDoc;
	private Listener mListener;
	public interface Listener {
		public void onEndParagraph(int tableLevel);

		public void onEndTable(int tableLevel);
		public void onEndSection();
}

	/**
	 * _currentTextLen mirrors the document's text length after each text() call; _paragraphStart
	 * and _spanStart give the start of the style-change range for the current paragraph and span.
	 */
	private int _currentTextLen;
	private int _paragraphStart;
	private int _spanStart;
	private ElementProperties _paragraphProperties;
	private ElementProperties _spanProperties;
	private ElementProperties _sectionProperties;

	/**
	 * Open tables, innermost last; the size is the current nesting level.
	 */
	private ArrayList<TableLoader> _tables = new ArrayList<TextDocumentLoader.TableLoader>();

	/**
	 * Open fields, innermost last, so endField always closes the one started most recently.
	 */
	private ArrayList<FieldProperties> _fieldsStack = new ArrayList<FieldProperties>();
	/**
	 * Open comment ranges keyed by comment id, so comments can end in any order.
	 */
	private SparseArray<SingleElementProperties> _comments = new SparseArray<SingleElementProperties>();

	/**
	 * Tracks one open table: its start position, its nesting level and the pending table, row and
	 * cell properties. It writes TablePropertiesHolder entries into the document's tables tree,
	 * reading the outer loader's _textDoc and _currentTextLen through a WeakReference on each
	 * call.
	 */
	static class TableLoader {
		private int level = 0;
		private WeakReference<TextDocumentLoader> loader;
		private int tableStart = -1;
		private ElementProperties tableProps;
		private ElementProperties rowProps;
		private ElementProperties cellProps;

		public TableLoader(TextDocumentLoader textDocumentLoader) {
			loader = new WeakReference<TextDocumentLoader>(textDocumentLoader);
			tableProps = null;
			rowProps = null;
			cellProps = null;
		}

		/**
		 * Pending cell properties are cleared after writing so the next cell starts with none;
		 * endRow does the same for rows.
		 */
		public void endCell() {
			insertCellEnd();
			cellProps = null;
		}

		public void endRow() {
			insertRowEnd();
			rowProps = null;
		}

		public void endTable() {
			insertTableEnd();
			// Only the outermost table sends a style-changed notice, covering tableStart up to the
			// current length. This runs before the outer endTable pops the stack, so tableLevel()
			// still counts this table.
			if (loader.get().tableLevel() == 1)
				loader.get()._textDoc.notifyStyleChanged(tableStart, loader.get()._currentTextLen - tableStart);
		}

		private void insertCellEnd() {
			IElementsTree tableTree = loader.get()._textDoc.getTablesTree();
			int position = loader.get()._currentTextLen;
			int level = this.level;
			TablePropertiesHolder props;
			// A position other than the requested one means no holder exists here yet, so a new
			// one is made at this table's level. Otherwise the existing holder is updated, such as
			// one already written by a cell end at the same position.
			if (position != tableTree.getExactPositionOfElement(position)) {
				props = new TablePropertiesHolder();
				props._tableLevel = level;
			} else {
				props = (TablePropertiesHolder) tableTree.getElementAtPosition(position);
			}
			if (cellProps != null)
				props._cellProperties = cellProps;
			else
				props._cellProperties = EmptyProperties.INSTANCE;
			tableTree.setElementAtPosition(props, position);
		}

		private void insertRowEnd() {
			IElementsTree tableTree = loader.get()._textDoc.getTablesTree();
			int position = loader.get()._currentTextLen;
			int level = this.level;
			boolean is_new = false;
			TablePropertiesHolder props;
			if (position != tableTree.getExactPositionOfElement(position)) {
				props = new TablePropertiesHolder();
				props._tableLevel = level;
				is_new = true;
			} else {
				props = (TablePropertiesHolder) tableTree.getElementAtPosition(position);
			}
			// A new holder also gets cell end properties, so a row end always closes a cell too.
			// An existing holder keeps the cell properties already written there.
			if (is_new) {
				if (cellProps != null)
					props._cellProperties = cellProps;
				else
					props._cellProperties = EmptyProperties.INSTANCE;
			}
			if (rowProps != null)
				props._rowProperties = rowProps;
			else
				props._rowProperties = EmptyProperties.INSTANCE;
			tableTree.setElementAtPosition(props, position);
		}

		private void insertTableEnd() {
			IElementsTree tableTree = loader.get()._textDoc.getTablesTree();
			int position = loader.get()._currentTextLen;
			int level = this.level;
			boolean is_new = false;
			TablePropertiesHolder props;
			if (position != tableTree.getExactPositionOfElement(position)) {
				props = new TablePropertiesHolder();
				props._tableLevel = level;
				is_new = true;
			} else {
				props = (TablePropertiesHolder) tableTree.getElementAtPosition(position);
			}
			if (is_new) {
				if (cellProps != null)
					props._cellProperties = cellProps;
				else
					props._cellProperties = EmptyProperties.INSTANCE;
			}
			// A row end already written at this position is kept. Otherwise the row is closed here
			// as well, so a table end always closes a row and a cell.
			if (props._rowProperties == null) {
				if (rowProps != null)
					props._rowProperties = rowProps;
				else
					props._rowProperties = EmptyProperties.INSTANCE;
			}
			if (tableProps != null)
				props._tableProperties = tableProps;
			else
				props._tableProperties = EmptyProperties.INSTANCE;
			tableTree.setElementAtPosition(props, position);
		}

		/**
		 * Marks the table start at tableStart one level deeper than the surrounding table. If
		 * getTableLevel reports 1 for a fresh position, the begin level is 2. On an existing
		 * holder its begin level, or its _tableLevel when none is set, is raised by one. The
		 * result becomes this table's level for its ends.
		 */
		private void insertTableStart() {
			IElementsTree tableTree = loader.get()._textDoc.getTablesTree();
			int position = tableStart;
			TablePropertiesHolder props;
			if (position != tableTree.getExactPositionOfElement(position)) {
				props = new TablePropertiesHolder();
				props.setBeginLevel(1 + loader.get()._textDoc.getTableLevel(position));
				tableTree.setElementAtPosition(props, position);
			} else {
				props = (TablePropertiesHolder) tableTree.getElementAtPosition(position);
				props.setBeginLevel(1 + props.getBeginElementLevel());
			}
			level = props._beginElementLevel;
		}

		public void setCellProps(ElementProperties properties) {
			cellProps = properties;
		}

		public void setRowProps(ElementProperties properties) {
			rowProps = properties;
		}

		public void setTableProps(ElementProperties properties) {
			tableProps = properties;
		}

		public void startTable() {
			tableStart = loader.get()._currentTextLen;
			insertTableStart();
		}

	}

	TextDocumentLoader(TextDocument document) {
		_textDoc = document;
	}

	public void setListener(Listener listener) {
		mListener = listener;
	}

	@Override
	public void endBookmark(BookmarkProperties bkmkProps) {
		_textDoc.bookmarks.endRange(_currentTextLen, bkmkProps);
	}

	@Override
	public void endCell() {
		TableLoader loader = getTable();
		if (loader != null)
			loader.endCell();
	}

	/**
	 * Unknown or already closed ids are ignored. Otherwise the id is dropped from _comments and
	 * the comment range ends at the current length.
	 */
	@Override
	public void endComment(int idComentario) {
		ElementProperties s = _comments.get(idComentario);
		if (s == null || s == null)
			return;
		_comments.remove(idComentario);
		_textDoc.comments.endRange(_currentTextLen, s);

	}

	public void endComment1(int idComentario) {
		ElementProperties s = _comments.get(idComentario);
		// Like endComment, but an unknown id fails a JUnit assertion first.
		Assert.assertTrue(s != null);
		if (s == null)
			return;
		_comments.remove(idComentario);
		_textDoc.comments.endRange(_currentTextLen, s);
	}

	@Override
	public void endField() {
		// A field must be open: with an empty stack the index is -1 and get throws.
		int size = _fieldsStack.size() - 1;
		FieldProperties fp = _fieldsStack.get(size);
		_fieldsStack.remove(size);
		_textDoc.fields.endRange(_currentTextLen, fp);
	}

	@Override
	public void endParagraph() {
		if (_paragraphProperties == null) _paragraphProperties = EmptyProperties.INSTANCE;
		PropertiesHolder holder = new PropertiesHolder(_paragraphProperties, 0);
		// _currentTextLen - 1 is the paragraph's last character, so endParagraph must come after
		// the text that closes the paragraph.
		_textDoc.paragraphs.setElementAtPosition(holder, _currentTextLen - 1);
		// Inside a table the notice is left to the outermost table's end, which covers the whole
		// table.
		if (!IsInTable())
			_textDoc.notifyStyleChanged(_paragraphStart, _currentTextLen - _paragraphStart);
		_paragraphStart = _currentTextLen;
		_paragraphProperties = null;
		if (mListener != null) {
			mListener.onEndParagraph(tableLevel());
		}
	}

	@Override
	public void endRow() {
		TableLoader loader = getTable();
		if (loader != null) {
			loader.endRow();
			// Only rows of an outermost table announce appended text, because text() stays silent
			// while any table is open.
			if(_tables.size()<=1){
				_textDoc.notifyTextAppended();
			}
		}
	}

	@Override
	public void endSection() {
		if (_sectionProperties == null) _sectionProperties = EmptyProperties.INSTANCE;
		PropertiesHolder holder = new PropertiesHolder(_sectionProperties, 0);
		_textDoc.sections.setElementAtPosition(holder, _currentTextLen - 1);
		_sectionProperties = null;
		if (mListener != null) {
			mListener.onEndSection();
		}
	}

	@Override
	public void endSpan() {
		if (_spanProperties == null) _spanProperties = EmptyProperties.INSTANCE;
		PropertiesHolder holder = new PropertiesHolder(_spanProperties, 0);
		_textDoc.spans.setElementAtPosition(holder, _currentTextLen - 1);
		if (!IsInTable())
			_textDoc.notifyStyleChanged(_spanStart, _currentTextLen - _spanStart);
		_spanStart = _currentTextLen;
		_spanProperties = null;

	}

	/**
	 * Text length when the latest table of any level ended; startTable compares against it to find
	 * back-to-back tables.
	 */
	private int _lastTableEnd = -1;

	@Override
	public void endTable() {
		TableLoader loader = getTable();
		// The TableLoader must finish before it is popped, since its endTable checks tableLevel()
		// to find the outermost table. The listener gets the level after the pop.
		if (loader != null)
			loader.endTable();
		int len = _tables.size() - 1;
		if (len >= 0) {
			_tables.remove(len);
			_lastTableEnd = _currentTextLen;
		}
		if (mListener != null) {
			mListener.onEndTable(tableLevel());
		}
	}

	private TableLoader getTable() {
		int len = _tables.size() - 1;
		if (len >= 0)
			return _tables.get(len);
		return null;
	}

	private boolean IsInTable() {
		return (_tables.size() <= 0) ? false : true;
	}

	@Override
	public void loadFinished() {
		// Detaches this loader by clearing the document's reference to it.
		_textDoc.loader = null;
	}

	@Override
	public void setCellProperties(ElementProperties properties) {
		// Table property setters apply to the innermost open table and are dropped when no table
		// is open.
		TableLoader loader = getTable();
		if (loader != null) {
			loader.setCellProps(properties);
		}
	}

	@Override
	public void setParagraphProperties(ElementProperties properties) {
		_paragraphProperties = properties;

	}

	@Override
	public void setSectionProperties(ElementProperties properties) {
		_sectionProperties = properties;

	}

	@Override
	public void setSpanProperties(ElementProperties properties) {
		_spanProperties = properties;
	}

	@Override
	public void setTableProperties(ElementProperties properties) {
		TableLoader loader = getTable();
		if (loader != null) {
			loader.setTableProps(properties);
		}
	}

	@Override
	public void setTableRowProperties(ElementProperties properties) {
		TableLoader loader = getTable();
		if (loader != null) {
			loader.setRowProps(properties);
		}
	}

	@Override
	public void startBookmark(BookmarkProperties bkmkProps) {
		_textDoc.bookmarks.beginRange(_currentTextLen, bkmkProps);
	}

	@Override
	public void startComment(int idComentario) {
		// The same properties object is kept in _comments so endComment can close the range with
		// it.
		SingleElementProperties s = new SingleElementProperties(1300, IntProperty.create(idComentario));
		_comments.append(idComentario, s);
		_textDoc.comments.beginRange(_currentTextLen, s);

	}

	@Override
	public void startField(FieldProperties fieldproperties) {
		_textDoc.fields.beginRange(_currentTextLen, fieldproperties);
		_fieldsStack.add(fieldproperties);
	}

	@Override
	public void startTable() {
		// a table directly following another one gets an empty paragraph between them
		if (_lastTableEnd == _currentTextLen) {
			// Without this paragraph the new table start would fall on the holder recording the
			// previous table's end, where getBeginElementLevel throws.
			this.text("\n");
			endParagraph();
		}
		TableLoader l = new TableLoader(this);
		l.startTable();
		_tables.add(l);
	}

	private int tableLevel() {
		return _tables.size();
	}

	@Override
	public void text(CharSequence chars) {
		_textDoc.text.appendText(chars);
		// Reads the length back from the document instead of adding chars.length(), so every
		// stored position follows the document's actual text.
		_currentTextLen = _textDoc.text.getTextLength();
		if(!IsInTable()){
			_textDoc.notifyTextAppended();
		}
	}

}
