/*
 * Streams a range of text as WordprocessingML paragraphs and opens and closes nested tbl, tr and
 * tc elements around them. writeText walks the text one paragraph at a time. Before each paragraph
 * it opens one table for each level the table depth has grown. After the paragraph writer returns
 * the next position, writeText compares that position with the stored end offsets of the innermost
 * table to close a cell, a row or the whole table. A stack of DocxTable objects holds those
 * offsets, along with a column grid built from cell widths that supplies tblGrid and each cell's
 * grid span. Subclasses must set _text and pass it to the paragraph writer before writeText runs.
 */
package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.writers.OOXMLMainTagWriter;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.OOXML.writers.XMLNamespace;
import com.lanrobex.office.wio.convert.docx.DocxStrings;
import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;
import com.lanrobex.office.wio.docmodel.IEditableTextDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementPropertiesType;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Stack;
import java.util.TreeSet;

public abstract class DocxTextWriter extends OOXMLMainTagWriter {
	/**
	 * Per-table state: the end offsets of the table and of its current row and cell, and the
	 * sorted set of column boundaries shared by all rows.
	 */
	static class DocxTable {
		/**
		 * Builds the grid as the union of each row's running width totals. For example, a row with
		 * cells of 100 and 200 gives 0, 100, 300, and a second row with one cell of 300 adds
		 * nothing new. If any cell has no width or a width of type 3, the method returns without
		 * setting _grid, so the table is written with no grid and no spans.
		 */
		public void createTableGrid(int start, int tableLevel, IEditableTextDocument text) {
			int tableEnd = start + text.howLongIsLevelElementAt(start, tableLevel, ElementPropertiesType.tableProperties);
			TreeSet<Integer> gridPositions = new TreeSet<Integer>();
			gridPositions.add(0);
			while (start < tableEnd) {
				int rowEnd = start + text.howLongIsLevelElementAt(start, tableLevel, ElementPropertiesType.tableRowProperties);
				int gridPos = 0;
				while (start < rowEnd) {
					int cellEnd = start + text.howLongIsLevelElementAt(start, tableLevel, ElementPropertiesType.cellProperties);
					ElementProperties cellProperties = text.getLevelPropertiesAt(start, tableLevel, ElementPropertiesType.cellProperties);
					WidthProperty cellWidth = (WidthProperty)cellProperties.getProperty(503);
					if (cellWidth == null || cellWidth.getType() == 3) {
						// invalid grid, drop it
						return;
					}
					gridPos += cellWidth.getValue();
					gridPositions.add(gridPos);
					start = cellEnd;
				}
			}
			_grid = gridPositions;
		}
		
		/**
		 * Rewinds to the first boundary, which is 0 because createTableGrid always adds it, so
		 * each row measures from the left edge.
		 */
		public void startRow() {
			if (_grid == null) {
				return;
			}
			
			_gridIterator = _grid.iterator();
			if (_gridIterator.hasNext()) {
				_currentRowWidth = _gridIterator.next();
			}
		}

		/**
		 * Moves the current position forward by the given number of grid boundaries and stops
		 * quietly at the last one.
		 */
		public void moveGridSpan(int value) {
			if (_grid == null) {
				return;
			}
			
			for (int i = 0; i < value; i++) {
				if (!_gridIterator.hasNext()) {
					return;
				}
				_currentRowWidth = _gridIterator.next();
			}
		}
		
		/**
		 * Searches ahead in the grid for the boundary at the current position plus this cell's
		 * width and returns how many boundaries it moved past. With grid 0, 100, 300 at position
		 * 0, a width of 300 skips 100 and matches 300, giving span 2. If nothing matches, the
		 * iterator is left exhausted, the position does not change and 1 is returned, so later
		 * cells in the same row also get 1.
		 */
		public int getGridSpan(int value) {
			if (_grid != null) {
				int nextRowWidth = _currentRowWidth + value;
				int span = 1;
				while (_gridIterator.hasNext()) {
					int gridWidth = _gridIterator.next();
					if (gridWidth == nextRowWidth) {
						_currentRowWidth = nextRowWidth;
						return span;
					}
					else {
						span++;
					}
				}
				
				// grid not matching!
				return 1;
			}
			return 1;
		}

		TreeSet<Integer> _grid;
		Iterator<Integer> _gridIterator;
		/**
		 * Absolute text offsets where the table, its current row and its current cell end;
		 * writeText compares the position after each paragraph against these.
		 */
		int _tableEnd;
		int _nextRowEnd;
		int _nextCellEnd;
		int _currentRowWidth;
	}

	protected IDocxDocumentProvider _docx;
	protected IEditableTextDocument _text;
	protected DocxParagraphWriter _paragraphWriter; 

	/**
	 * One entry per open table, with the innermost on top; its depth follows _currentTableLevel.
	 */
	protected Stack<DocxTable> _tableStack;
	protected int _currentTableLevel;

	public DocxTextWriter(IDocxDocumentProvider docx, byte[] tagName)
	{
		super(tagName);
		_docx = docx;
		// When hasDocxOriginal is false, a fixed set of prefixes is declared with w as the default
		// namespace; otherwise the provider's namespace list and default namespace are reused.
		if (!_docx.hasDocxOriginal()) {
			_namespaces = new LinkedList<XMLNamespace>();
			_namespaces.add(new XMLNamespace("ve", "http://schemas.openxmlformats.org/markup-compatibility/2006"));
			_namespaces.add(new XMLNamespace("o", "urn:schemas-microsoft-com:office:office"));
			_namespaces.add(new XMLNamespace("r", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"));
			_namespaces.add(new XMLNamespace("m", "http://schemas.openxmlformats.org/officeDocument/2006/math"));
			_namespaces.add(new XMLNamespace("v", "urn:schemas-microsoft-com:vml"));
			_namespaces.add(new XMLNamespace("wp", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"));
			_namespaces.add(new XMLNamespace("w10", "urn:schemas-microsoft-com:office:word"));
			_namespaces.add(new XMLNamespace("wne", "http://schemas.microsoft.com/office/word/2006/wordml"));
			_defaultNamespace = new XMLNamespace("w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
			_namespaces.add(_defaultNamespace);
		}
		else {
			_namespaces = _docx.getDocumentNamespaces();
			_defaultNamespace = _docx.getDefaultDocumentNamespace();
		}
		
		// Created with no document; setDocument must be called before writeText.
		_paragraphWriter = new DocxParagraphWriter(_docx, null);
		_tableStack = new Stack<DocxTable>();
	}
	
	private void startTable(OOXMLStreamWriter writer, ElementProperties props, TreeSet<Integer> grid) throws IOException, OOXMLException {
		writer.startTag(DocxStrings.DOCXB_tbl);
		((DocxStreamWriter)writer).writeTableProperties(props);
		// Column widths are the differences between consecutive boundaries, so grid 0, 100, 300
		// gives gridCol widths 100 and 200; a grid holding only 0 gives an empty tblGrid.
		if (grid != null && grid.size() >= 1) {
			writer.startTag(DocxStrings.DOCXB_tblGrid);
			{
				// dump grid
				Iterator<Integer> gridIt = grid.iterator();
				int pos = gridIt.next();
				while (gridIt.hasNext()) {
					int curPos = gridIt.next();
					int gridColWidth = curPos - pos;
					writer.startAttributedTag(DocxStrings.DOCXB_gridCol);
					writer.writeIntAttribute(DocxStrings.DOCXB_w, gridColWidth);
					writer.endAttributesOnlyTag();
					pos = curPos;
				}
			}
			writer.endTag(DocxStrings.DOCXB_tblGrid);
		}
	}

	private void endTable(OOXMLStreamWriter writer) throws IOException {
		writer.endTag(DocxStrings.DOCXB_tbl);
	}

	private void startRow(OOXMLStreamWriter writer, ElementProperties props, DocxTable table) throws IOException, OOXMLException {
		writer.startTag(DocxStrings.DOCXB_tr);
		((DocxStreamWriter)writer).writeTableRowProperties(props);
		table.startRow();
	}

	private void endRow(OOXMLStreamWriter writer) throws IOException {
		writer.endTag(DocxStrings.DOCXB_tr);
	}

	private void startCell(OOXMLStreamWriter writer, ElementProperties props, DocxTable table) throws IOException, OOXMLException {
		writer.startTag(DocxStrings.DOCXB_tc);
		
		// With a grid, the cell's span comes from its width, and a cell without a width gets no
		// properties at all. Without a grid or without properties, the plain cell-properties
		// overload is used.
		if (table._grid != null && props != null) {
			WidthProperty width = (WidthProperty)props.getProperty(503);
			if (width != null) {
				int gridSpan = table.getGridSpan((int) width.getValue());
				if (gridSpan >= 1) {
					((DocxStreamWriter)writer).writeTableCellProperties(props, gridSpan);
				}
			}
		}
		else {
			((DocxStreamWriter)writer).writeTableCellProperties(props);
		}
	}

	private void endCell(OOXMLStreamWriter writer) throws IOException {
		writer.endTag(DocxStrings.DOCXB_tc);
	}

	protected void writeText(OOXMLStreamWriter writer, int start, int end) throws IOException, OOXMLException {
		int length = end - start;
		final int startPos = start;
		
		while (start < end) {
			int tableLevel = _text.getTableLevel(start);

			// A deeper level opens one table for each missing level. Each new table opens its
			// first row and cell at once, because the paragraph at start already lies inside them.
			while (_currentTableLevel < tableLevel) {
				_currentTableLevel++;
				ElementProperties tableProps = _text.getLevelPropertiesAt(start, _currentTableLevel, ElementPropertiesType.tableProperties);
				DocxTable newTable = new DocxTable();
				newTable._nextCellEnd = start + _text.howLongIsLevelElementAt(start, _currentTableLevel, ElementPropertiesType.cellProperties);
				newTable._nextRowEnd = start + _text.howLongIsLevelElementAt(start, _currentTableLevel, ElementPropertiesType.tableRowProperties);
				newTable._tableEnd = start + _text.howLongIsLevelElementAt(start, _currentTableLevel, ElementPropertiesType.tableProperties);
				newTable.createTableGrid(start, _currentTableLevel, _text);
				startTable(writer, tableProps, newTable._grid);
				startRow(writer, _text.getLevelPropertiesAt(start, _currentTableLevel, ElementPropertiesType.tableRowProperties), newTable);
				startCell(writer, _text.getLevelPropertiesAt(start, _currentTableLevel, ElementPropertiesType.cellProperties), newTable);
				_tableStack.push(newTable);
			}
			
			// writeParagraphAt returns the position just past the paragraph. That position drives
			// the loop and also the progress report of characters done out of length.
			start = _paragraphWriter.writeParagraphAt(start, writer);
			_docx.notifyObserver(start - startPos, length);
			_docx.cancelIfNeeded();
			
			// Only the innermost table is checked. Table end is tested before row end, and row end
			// before cell end, because the last cell of a row and the last row of a table end at
			// the same position; at most one boundary is closed per paragraph.
			if (!_tableStack.isEmpty()) {
				DocxTable currentTable = _tableStack.peek();
				
				if (start == currentTable._tableEnd) {
					// table finished
					endCell(writer);
					endRow(writer);
					endTable(writer);
					_currentTableLevel--;
					_tableStack.pop();
				}
				else if (start == currentTable._nextRowEnd) {
					// row finished
					endCell(writer);
					endRow(writer);
					// The offsets for the next row and its first cell are measured from the
					// current position.
					currentTable._nextCellEnd = start + _text.howLongIsLevelElementAt(start, _currentTableLevel, ElementPropertiesType.cellProperties);
					currentTable._nextRowEnd = start + _text.howLongIsLevelElementAt(start, _currentTableLevel, ElementPropertiesType.tableRowProperties);
					startRow(writer, _text.getLevelPropertiesAt(start, _currentTableLevel, ElementPropertiesType.tableRowProperties), currentTable);
					startCell(writer, _text.getLevelPropertiesAt(start, _currentTableLevel, ElementPropertiesType.cellProperties), currentTable);
				}
				else if (start == currentTable._nextCellEnd) {
					// cell finished
					endCell(writer);
					currentTable._nextCellEnd = start + _text.howLongIsLevelElementAt(start, _currentTableLevel, ElementPropertiesType.cellProperties);
					startCell(writer, _text.getLevelPropertiesAt(start, _currentTableLevel, ElementPropertiesType.cellProperties), currentTable);
				}
			}
		}
	}
}
