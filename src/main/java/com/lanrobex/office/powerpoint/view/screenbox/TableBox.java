/*
 * Lays out a table as a flat, row-major list of cell boxes plus a per-row index table, and answers
 * geometry and text-offset queries over it. Row heights, widths and text lengths are cached per
 * row, along with the overall width and text size; -1 marks a stale entry, which the getters
 * recompute from the cells. Callers report changes through the iterator's notify methods or the
 * Invalidate and Recalculate methods. Vertically merged cells share a MergeRange listing their
 * indices; hidden cells of a merge borrow the top cell's width, and the merge's height is charged
 * to its bottom row. Cells are added by choosing a position with addCellsAt, calling addCell for
 * each cell and endRow to close a row, which keeps m_table, the caches, the merges and each cell's
 * stored index in step.
 */
package com.lanrobex.office.powerpoint.view.screenbox;

import com.lanrobex.office.powerpoint.model.shape.TableShape;
import com.lanrobex.office.powerpoint.properties.ElementProperties;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.TableCellProperties;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.ElementPropertiesType;
import com.lanrobex.office.powerpoint.properties.ext.VMergeEnum;
import com.lanrobex.office.util.ref.IntRef;
import com.lanrobex.office.util.ref.TypeRef;

import java.util.ListIterator;
import java.util.Vector;

import com.google.common.base.Preconditions;

public class TableBox extends BaseBox {
	/**
	 * Every cell of the table in row-major order; a cell's position here is the index used by
	 * m_table, by MergeRange entries and by each cell's _cellIndexInTable stamp.
	 */
	protected Vector<TableCellBox> m_cells;
	/**
	 * For each row, the indices into m_cells of its cells; the first entries rise from row to row,
	 * which GetRowIndexPrv relies on for its binary search, and a row is treated as the index
	 * range up to the next row's first entry.
	 */
	private int[][] m_table;
	/**
	 * Created on first use by NewMerge and dropped by clear.
	 */
	protected Vector<MergeRange> m_merges;
	private int m_rows;
	/**
	 * Heights are not recomputed lazily; they change only through RecalculateRowHeight, so readers
	 * see whatever was last stored.
	 */
	private int[] m_rowHeights;
	/**
	 * A stale entry is INVALID_VALUE and is refilled by RowWidth.
	 */
	private int[] m_rowWidths;
	/**
	 * RowLength treats any value of 0 or below as stale, so newly allocated rows can rely on the
	 * array's default 0.
	 */
	private int[] m_rowLengths;

	/**
	 * Widest row, filled by Width; InvalidateRowWidth resets it together with the row entry.
	 */
	private int m_tableWidth = -1;
	/**
	 * Sum of all cell lengths; a negative value makes Length recompute it, while the iterator's
	 * set and notifyTextSizeChanged adjust it in place by a difference.
	 */
	private int m_textSize = -1;
	/**
	 * When true, the next addCell opens a new row holding the cell; endRow sets it and addCell
	 * clears it once the row exists.
	 */
	protected boolean m_insertInNewRow = true;
	/**
	 * Index in m_cells where addCell inserts; each insert advances it by one, so successive cells
	 * follow each other.
	 */
	protected int m_insertPosition = 0;

	/**
	 * Length of the four scratch arrays in RecreateMerges, so a row with more cells than this
	 * overflows them.
	 */
	private static final int MAX_NUMBER_OF_COLUMNS = 64;

	/**
	 * Marks a stale cached value and is returned as "not found" by the lookup methods.
	 */
	private static final int INVALID_VALUE = -1;

	@Override
	public int Width() {
		// The table width is the widest row, not a sum; it is computed once and kept until
		// InvalidateRowWidth resets it.
		if(m_tableWidth == INVALID_VALUE)
		{
			int w = 0;

			for(int i = 0; i < m_rows; ++i)
				w = Math.max(w, RowWidth(i));

			m_tableWidth = w;
		}
		return m_tableWidth;
	}

	public int RowWidth(int row) {
		Preconditions.checkPositionIndex(row, m_rows);
		int width = m_rowWidths[row];
		if(width == INVALID_VALUE) {
			RecalculateRowWidth(row);
			width = m_rowWidths[row];
		}
		return width;
	}

	/**
	 * Sums the widths of the cells from this row's first index up to the next row's first index,
	 * or to the end of m_cells on the last row. A hidden cell of a vertical merge adds its top
	 * cell's width, so the row is as wide as if the top cell stood in that slot; e.g. widths 10
	 * and 20 plus a hidden cell whose top is 30 wide give 60.
	 */
	public void RecalculateRowWidth(int row) {
		if(row >= 0 && (row <= m_rows)) {
			int startCell = m_table[row][0];
			int endCell = 0;
			if(row < m_rows - 1)
				endCell = m_table[row + 1][0];
			else
				endCell = m_cells.size();

			int width = 0;
			for(int cell = startCell; cell < endCell; ++cell) {
				TableCellBox box = m_cells.elementAt(cell);
				if(box.IsMerged())
					box = m_cells.elementAt(box._merge.GetTopCellIndex());

				width += box.Width();
			}
			m_rowWidths[row] = width;
		}
	}

	/**
	 * Also clears the table width, because the widest row may have been this one.
	 */
	public void InvalidateRowWidth(int row) {
		if(row >= 0 && (row <= m_rows)) {
			m_rowWidths[row] = INVALID_VALUE;
			m_tableWidth = INVALID_VALUE;
		}
	}


	@Override
	public int Height() {
		// m_rowHeights is null until the first addCell, which gives an empty table a height of 0.
		if(m_rowHeights != null) {
			int h = 0;
			for(int i = 0; i < m_rowHeights.length; ++i)
				h += m_rowHeights[i];
			return h;
		}
		return 0;
	}

	public int GetRowHeight(int r) {
		Preconditions.checkPositionIndex(r, m_rows);
		return m_rowHeights[r];
	}

	/**
	 * A row's height is the tallest contribution of its cells. A merged cell contributes only on
	 * its bottom row, and there it contributes the top cell's height minus the heights of the rows
	 * from the top's row down to this one; e.g. a top cell 100 high over rows 2 to 4, with rows 2
	 * and 3 at 30 and 40, makes row 4 at least 30. The rows above must therefore hold current
	 * heights before this row is recalculated.
	 */
	public void RecalculateRowHeight(int row) {
		if(row >= 0 && (row <= m_rows)) {
			int maxHeight = 0, h = 0;

			for(int col = 0; col < m_table[row].length; ++col) {
				int cellIndex = m_table[row][col];
				TableCellBox box = m_cells.get(cellIndex);
				if(box.IsMerged()) {
					// Cells of a merge other than its bottom one add nothing here; their rows size
					// to their other cells.
					if(box._merge.GetBottomCellIndex() != cellIndex)
						continue;

					int topCell = box._merge.GetTopCellIndex();
					box = m_cells.get(topCell);
					h = box.Height();
					// Maps the top cell back to its row, so the loop below can subtract the
					// heights already used by the rows above.
					int startRow = GetRowIndexPrv(topCell);
					for(int i = startRow; i < row; ++i)
						h -= m_rowHeights[i];
				} else {
					h = box.Height();
					}
				if(h > maxHeight)
					maxHeight = h;
				}
			m_rowHeights[row] = maxHeight;
			}
	}

	/**
	 * Applies a floor after the normal calculation; e.g. contents 12 high with a minimum of 20
	 * store 20.
	 */
	public void RecalculateRowHeight(int row, int minRowHeight) {
		RecalculateRowHeight(row);
		m_rowHeights[row] = Math.max(m_rowHeights[row], minRowHeight);
	}

	@Override
	public int Length() {
		// Only RecalculateLength refills the total; InvalidateRowLength leaves it untouched.
		if(m_textSize < 0) {
			RecalculateLength();
		}
		return m_textSize;
	}

	/**
	 * Uses the same row range as RecalculateRowWidth, but hidden merged cells count their own
	 * length rather than the top cell's.
	 */
	public void RecalculateRowLength(int row) {
		if(row >= 0 && (row <= m_rows)) {
			int startCell = m_table[row][0];
			int endCell = row >= m_rows - 1 ? m_cells.size() : m_table[row + 1][0];

			int len = 0;
			for(int cell = startCell; cell < endCell; ++cell) {
				TableCellBox box = m_cells.elementAt(cell);
				len += box.Length();
			}
			m_rowLengths[row] = len;
		}
	}

	/**
	 * Sums every cell's Length; with no cells the total is 0, so Length stops recomputing.
	 */
	protected int RecalculateLength() {
		m_textSize = 0;
		if(m_cells != null) {
			for(int i = 0; i < m_cells.size(); ++i)
				m_textSize += m_cells.get(i).Length();
		}
		return m_textSize;
	}

	/**
	 * Only the row entry is cleared; m_textSize is adjusted separately, by the iterator's
	 * notifyTextSizeChanged.
	 */
	public void InvalidateRowLength(int row) {
		if(row >= 0 && (row <= m_rows)) {
			m_rowLengths[row] = INVALID_VALUE;
		}
	}

	@Override
	public int Type() {
		return 2;
	}

	@Override
	public void checkOk() {
		int textLen = 0;
		int tableW = 0;
		for(int r = 0; r < m_table.length; ++r) {
			int rowH = 0, rowW = 0;
			int[] row = m_table[r];
			for(int c = 0; c < row.length; ++c) {
				int idx = row[c];
				TableCellBox cell = m_cells.get(idx);
				cell.checkOk();
				rowH = Math.max(rowH, cell.Height());
				if(rowW != INVALID_VALUE) {
					if(cell.IsMerged() && cell.getFirstMergeCellIndex() != idx)
						rowW += m_cells.get(cell.getFirstMergeCellIndex()).Width();
					else
						rowW += cell.Width();
				}
				textLen += cell.Length();
			}
			Preconditions.checkState(m_rowHeights[r] == rowH);
			Preconditions.checkState(m_rowWidths[r] == INVALID_VALUE || m_rowWidths[r] == rowW);
				tableW = Math.max(tableW, rowW);
		}
		Preconditions.checkState(m_tableWidth == INVALID_VALUE || tableW == m_tableWidth);
		Preconditions.checkState(textLen == m_textSize);
	}

	@Override
	protected void clear() {
		if(m_merges != null) {
			m_merges.clear();
			m_merges = null;
		}

		if(m_cells != null) {
			m_cells.clear();
			m_cells = null;
		}
	}

	@Override
	public TableBoxIterator GetChild(int textOffset) {
		if(m_cells != null) {
			int offset = 0;
			for(int i = 0; i < m_cells.size(); ++i) {
				offset += m_cells.elementAt(i).Length();
				if(offset > textOffset)
					return new TableBoxIterator(i);
			}

			return null;
		}
		return null;
	}

	@Override
	public BaseBoxIterator GetChild(int offsetX, int offsetY) {
		int cell = FindCell(offsetX, offsetY);
		if(cell != INVALID_VALUE)
			return new TableBoxIterator(cell);
		return null;
	}

	/**
	 * The iterator starts at the cell covering offsetX, and xInRow receives that cell's left edge
	 * within the row.
	 */
	public BaseBoxIterator GetChildInRowByX(int row, int offsetX, IntRef xInRow) {
		return new TableBoxIterator(GetCellInRowByX(row, offsetX, xInRow));
	}

	/**
	 * List iterator over m_cells whose cursor _cellIndex is the index next() would return.
	 * Alongside the cursor it keeps _textOffset, the text offset where the current cell starts, so
	 * callers can map cells to text without rescanning.
	 */
	public class TableBoxIterator implements BaseBoxIterator {

		/**
		 * Records whether next or previous moved last, which decides whether the current cell is
		 * the one before the cursor (NEXT) or the one at it (PREV, NOT_INITED).
		 */
		private static final int NOT_INITED = 0;
		private static final int NEXT = 1;
		private static final int PREV = 2;

		protected int _cellIndex;
		private ListIterator<TableCellBox> _iterator;
		protected int _textOffset;
		/**
		 * Length of the cell last returned by next, still to be added to _textOffset on the
		 * following next; previous and getNext clear it after folding it in.
		 */
		protected int _cellSize;
		/**
		 * Length reported by getTextLength; unlike _cellSize it is not cleared after previous.
		 */
		protected int _textLength;

		/**
		 * Lets the notify methods find the row to update; it stays INVALID_VALUE until a cell has
		 * been returned.
		 */
		private int _lastReturnedCellIndex = INVALID_VALUE;
		private int _nextPrevState = NOT_INITED;

		/**
		 * Starts with the cursor before cellIdx and with that cell's start offset from
		 * getCellOffset; both are read under the table's lock, which next, previous, set and
		 * notifyTextSizeChanged also take.
		 */
		protected TableBoxIterator(int cellIdx) {
			synchronized(TableBox.this)
			{
				_cellIndex = cellIdx;
				_iterator = m_cells.listIterator(cellIdx);
				_textOffset = getCellOffset(cellIdx);
				_nextPrevState = NOT_INITED;
				_cellSize = 0;
			}
		}

		/**
		 * Takes the offset as given instead of recomputing it, which lets Clone copy position and
		 * offset; the clone forgets the last move, so set and getYOffset need a fresh next or
		 * previous on it.
		 */
		protected TableBoxIterator(int cellIdx, int textOffset) {
			synchronized(TableBox.this)
			{
				_cellIndex = cellIdx;
				_iterator = m_cells.listIterator(cellIdx);
				_textOffset = textOffset;
				_nextPrevState = NOT_INITED;
				_cellSize = 0;
			}
		}

		@Override
		public BaseBoxIterator Clone() {
			return new TableBoxIterator(_cellIndex, _textOffset);
		}

		@Override
		public boolean hasNext() {
			return _iterator.hasNext();
		}

		@Override
		public BaseBox next() {
			synchronized(TableBox.this)
			{
				TableCellBox next = _iterator.next();
				next._cellIndexInTable = _cellIndex;
				_lastReturnedCellIndex = _cellIndex++;
				_textOffset += _cellSize;
				_cellSize = _textLength = next.Length();
				_nextPrevState = NEXT;
				return next;
			}
		}

		@Override
		public boolean hasPrevious() {
			return _iterator.hasPrevious();
		}

		@Override
		public BaseBox previous() {
			synchronized(TableBox.this)
			{
				TableCellBox prev = _iterator.previous();
				_cellIndex--;
				prev._cellIndexInTable = _cellIndex;
				_lastReturnedCellIndex = _cellIndex;
				_textOffset += _cellSize;
				_cellSize = _textLength = prev.Length();
				_textOffset -= _cellSize;
				_cellSize = 0;
				_nextPrevState = PREV;
				return prev;
			}
		}

		@Override
		public int nextIndex() {
			return _cellIndex;
		}

		@Override
		public int previousIndex() {
			return _cellIndex - 1;
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}

		@Override
		public void set(BaseBox object) {
			synchronized(TableBox.this)
			{
				Preconditions.checkState(_nextPrevState != NOT_INITED);
				if(_nextPrevState == NEXT) {
					TableCellBox box = m_cells.get(_cellIndex - 1);
					int diff = object.Length() - box.Length();
					_textOffset += diff;
					m_textSize += diff;
				}

				_iterator.set((TableCellBox) object);
			}
		}

		@Override
		public void add(BaseBox e) {
			throw new UnsupportedOperationException();
		}

		@Override
		public BaseBox getNext() {
			_textOffset += _cellSize;
			_cellSize = 0;
			TableCellBox result = m_cells.get(_cellIndex);
			result._cellIndexInTable = _cellIndex;
			_lastReturnedCellIndex = _cellIndex;
			_nextPrevState = PREV;
			return result;
		}

		public int getTextLength() {
			return _textLength;
		}

		@Override
		public int getTextOffset() {
			return _textOffset;
		}

		@Override
		public int getYOffset() {
			Preconditions.checkState(_nextPrevState != NOT_INITED);
			int y = _nextPrevState == NEXT ? TableBox.this.GetCellYOffset(_cellIndex - 1)
					: TableBox.this.GetCellYOffset(_cellIndex);
			return y;
		}

		@Override
		public void notifyExtendChanged(int diffW, int diffH) {
			int row = GetRowIndexPrv(_lastReturnedCellIndex);
			if(row >= 0) {
				if(diffH != 0)
					RecalculateRowHeight(row);

				if(diffW != 0)
					InvalidateRowWidth(row);
			}
		}

		@Override
		public void notifyTextSizeChanged(int diffSize) {
			synchronized(TableBox.this)
			{
				int row = GetRowIndexPrv(_lastReturnedCellIndex);
				if(row >= 0)
				{
					InvalidateRowLength(row);
				}
				_textOffset = getCellOffset(_nextPrevState == NEXT ? _lastReturnedCellIndex : _cellIndex);
				if(_nextPrevState == NEXT) {
					_cellSize += diffSize;
					_textLength = _cellSize;
				}
				m_textSize += diffSize;
			}
		}
	}

	public TableBoxIterator getIterator(int startCellIdx) {
		return new TableBoxIterator(startCellIdx);
	}

	/**
	 * Picks the row whose cumulative height first passes offsetY, then the cell in it whose
	 * cumulative width first passes offsetX; with row heights 20 and 30, a y of 25 lands in row 1.
	 * Hidden merged cells resolve to the merge's top cell, and a y at or below the table's bottom
	 * returns INVALID_VALUE.
	 */
	public int FindCell(int offsetX, int offsetY) {
		if(m_cells != null && m_table != null) {
			int row = 0, offset = 0;

			for(; row < m_rows; ++row) {
				offset += m_rowHeights[row];
				if(offset > offsetY)
					break;
			}

			if(row == m_rows)
				return INVALID_VALUE;

			int startCellIndex = m_table[row][0];
			int endCellIndex = 0;

			if(row < m_rows - 1)
				endCellIndex = m_table[row + 1][0];
			else
				endCellIndex = m_cells.size();

			int cell = startCellIndex, offset1 = 0;

			for(; cell < endCellIndex; ++cell) {
				offset1 += GetCellWidth(cell);
				if(offset1 > offsetX)
					break;
			}

			TableCellBox box = m_cells.get(cell);
			if(box.IsMerged())
				cell = box._merge.GetTopCellIndex();

			return cell;
		}
		return INVALID_VALUE;
	}

	/**
	 * Measures y from the top of the given row; e.g. from row 1, with heights 30 and 40 for rows 1
	 * and 2, a y of 35 gives row 2. Returns m_rows when y lies past the last row.
	 */
	public int FindRow(int row, int y) {
		int r = row;
		int h = 0;
		for(; r < m_rows; ++r) {
			h += m_rowHeights[r];
			if(h > y)
				break;
		}
		return r;
	}

	/**
	 * A hidden merged cell reports its top cell's width, so it covers the same x span as the cell
	 * at the top of its merge.
	 */
	public int GetCellWidth(int cellIndex) {
		TableCellBox cell = m_cells.elementAt(cellIndex);
		if(cell != null) {
			if(cell.IsMerged()) {
				int topCell = cell._merge.GetTopCellIndex();
				if(cellIndex != topCell)
					cell = m_cells.elementAt(topCell);
			}
			return cell.Width();
		}
		throw new IllegalStateException();
	}

	public TableCellBox GetCell(int index) {
		return m_cells.get(index);
	}

	/**
	 * Uses the cell's stored index, so the cell must belong to this table and carry a current
	 * stamp; a null cell gives null.
	 */
	public TableBoxIterator GetIterator(TableCellBox cell) {
		if(cell != null) {
			int index = GetCellIndex(cell);
			return new TableBoxIterator(index);
		}
		return null;
	}

	// binary search over the first cell index of each row
	public int GetRowIndexPrv(int cell) {
		// Returns the last row whose first index is at or below cell; e.g. with row starts 0, 3, 5
		// and 8, cell 6 narrows to rows 2 and 3, and since 8 > 6 the answer is row 2. With no
		// table yet it returns INVALID_VALUE.
		if(m_table != null) {
			int startRow = 0;
			int endRow = m_rows - 1;

			do {
				if(endRow - startRow <= 1) {
					// When two rows remain, the later one wins only if it starts at or before
					// cell.
					return m_table[endRow][0] <= cell ? endRow : startRow;
				}

				int index = (endRow + startRow) / 2;
				int value = m_table[index][0];

				if(value > cell) {
					endRow = index;
				} else {
					if(value < cell) {
						startRow = index;
					} else {
						return index;
					}
				}
			} while(startRow < endRow);

			return startRow;
		}
		return INVALID_VALUE;
	}

	/**
	 * Returns the first cell in the row whose height within this row exceeds offsetY. A merged
	 * cell counts its top cell's height less the rows above this one that the merge spans, and is
	 * returned as the merge's top index. INVALID_VALUE means no cell reaches that far down.
	 */
	private int FindCellInRow(int row, int offsetY) {
		int startCell = m_table[row][0];
		int endCell = 0;

		if(row < m_rows - 1)
			endCell = m_table[row + 1][0];
		else
			endCell = m_cells.size();

		TableCellBox box = null;
		int h = 0, c = 0;

		for(int cell = startCell; cell < endCell; ++cell) {
			c = cell;
			box = m_cells.elementAt(c);

			if(box.IsMerged()) {
				c = box._merge.GetTopCellIndex();
				box = m_cells.elementAt(c);

				int startR = GetRowIndexPrv(c);
				h = box.Height();

				for(int i = startR; i < row; ++i)
					h -= m_rowHeights[i];
			} else
				h = box.Height();

			if(h > offsetY)
				return c;
		}
		return INVALID_VALUE;
	}

	/**
	 * Finds the cell in the adjacent row that starts at the same x as cellIndex, measuring x as
	 * the sum of the widths before it. With exact set only a matching left edge counts; otherwise
	 * it falls back to the first cell starting right of that x, or to the row's last cell when
	 * none does.
	 */
	private int FindNextCellUpOrDown(int cellIndex, boolean bUp, boolean exact) {
		int row = GetRowIndexPrv(cellIndex);

		if(bUp) {
			if(row <= 0)
				return INVALID_VALUE;
		} else if(row >= m_rows)
			return INVALID_VALUE;

		int x = 0;
		int len = m_table[row].length;
		int ci = 0;
		int offsetX = 0;

		for(int i = 0; i < len; ++i) {
			ci = m_table[row][i];

			if(ci == cellIndex)
				break;

			offsetX += GetCellWidth(ci);
		}

		if(bUp)
			row--;
		else
			++row;
		len = m_table[row].length;

		for(int i = 0; i < len; ++i) {
			ci = m_table[row][i];

			if(x == offsetX)
				return ci;
			else if(x > offsetX)
				break;

			x += GetCellWidth(ci);
		}

		if(!exact) {
			return ci;
		}

		return INVALID_VALUE;
	}

	/**
	 * Walks the row adding widths until the sum passes offsetX; e.g. widths 10, 20 and 30 with x
	 * 25 give the second cell and an xInRow of 10. A hidden merged cell yields its merge's first
	 * cell, and an x beyond the row gives the last cell.
	 */
	private int GetCellInRowByX(int row, int offsetX, IntRef xInRow) {
		int x = 0;
		int startCellIndex = m_table[row][0];
		int endCellIndex = m_table[row][m_table[row].length - 1] + 1;

		int cell = startCellIndex;
		TableCellBox cellBox = null;
		int topCell = 0;

		for(; cell < endCellIndex; ++cell) {
			cellBox = m_cells.get(cell);
			topCell = cell;

			if(cellBox.IsMerged()) {
				topCell = cellBox.getFirstMergeCellIndex();
				if(topCell != cell)
					cellBox = m_cells.get(topCell);
			}
			x += cellBox.Width();
			if(x > offsetX)
				break;
		}
		cell = topCell;
		if(xInRow != null) {
			// The cell's left edge is the running sum minus the chosen cell's own width.
			x -= cellBox.Width();
			xInRow.value = x;
		}
		return cell;
	}

	/**
	 * The height a cell occupies: for a merge, the sum of row heights from its first cell's row to
	 * its last cell's row, e.g. rows of 30 and 40 give 70; otherwise its own row's height.
	 */
	private int GetCellOutHeightPrv(int cellIndex, TableCellBox cell) {
		int h = 0, row1 = 0, row2 = 0;
		if(cell.IsMerged()) {
			int topCell = cell.getFirstMergeCellIndex();
			int lastCell = cell.getLastMergeCellIndex();

			row1 = GetRowIndexPrv(topCell);
			row2 = GetRowIndexPrv(lastCell);

			do {
				h += GetRowHeight(row1);
			} while(++row1 <= row2);

			return h;
		}

		row1 = GetRowIndexPrv(cellIndex);
		return GetRowHeight(row1);
	}

	/**
	 * Moves every merge index at or after pos by shift, which keeps the merges aligned with
	 * m_cells after an insert.
	 */
	private void ShiftMerges(int pos, int shift) {
		if(m_merges != null) {
			int len = m_merges.size();
			for(int i = 0; i < len; ++i)
				m_merges.get(i).ShiftFromIndex(pos, shift);
		}
	}

	/**
	 * Text offset where a cell starts: whole RowLength values for the rows before the cell's row,
	 * then the lengths of the cells in its row before it. E.g. with rows of lengths 10 and 7, a
	 * cell in the third row that follows one cell of length 3 starts at 20. An index past the list
	 * gives the end of the text.
	 */
	private int getCellOffset(int cellIndex) {
		if(m_cells != null) {
			int len = m_cells.size();
			int firstRowCell = 0;
			int row = 1;
			int offset = 0;

			for(; row < m_rows; ++row) {
				firstRowCell = m_table[row][0];
				if(firstRowCell > cellIndex) {
					break;
				}
				offset += RowLength(row - 1);
			}

			firstRowCell = m_table[row-1][0];
			len = cellIndex < len ? cellIndex : len;

			for(int i = firstRowCell; i < len; ++i)
				offset += m_cells.get(i).Length();

			return offset;
		}
		return 0;
	}

	/**
	 * Top-left corner of a cell in the table's own coordinates, filled by GetCellCoords.
	 */
	public static class CellCoords {
		int x = 0;
		int y = 0;
	}

	/**
	 * y sums the heights of the rows above; x sums the widths of the earlier cells in the row,
	 * with hidden merged cells taking their top cell's width.
	 */
	public CellCoords GetCellCoords(int cellIndex) {
		int row = GetRowIndexPrv(cellIndex);
		int firstCell = m_table[row][0];
		CellCoords result = new CellCoords();

		for(int i = 0; i < row; ++i)
			result.y += m_rowHeights[i];

		for(int i = firstCell; i < cellIndex; ++i)
			result.x += GetCellWidth(i);

		return result;
	}

	/**
	 * A table with no cells yields (0, 0); a negative index from GetCellIndex throws
	 * IndexOutOfBoundsException.
	 */
	public CellCoords GetCellCoords(TableCellBox box) {
		Preconditions.checkNotNull(box);
		if(m_cells != null) {
			int i = GetCellIndex(box);
			if(i >= 0)
				return GetCellCoords(i);
			else
				throw new IndexOutOfBoundsException();
		}
		return new CellCoords();
	}

	/**
	 * Reads the index stamped on the cell by addCell or the iterator, and checks that the slot
	 * still holds that very object; otherwise Preconditions throws IllegalArgumentException.
	 */
	public int GetCellIndex(TableCellBox box) {
		Preconditions.checkArgument(box == m_cells.get(box._cellIndexInTable));
		return box._cellIndexInTable;
	}

	/**
	 * Uses the iterator's cursor, i.e. the cell getNext would return.
	 */
	public int GetCellOutHeight(TableBoxIterator boxI) {
		int cellIndex = boxI._cellIndex;
		TableCellBox cell = m_cells.get(cellIndex);
		return GetCellOutHeightPrv(cellIndex, cell);
	}

	public int GetCellOutHeight(TableCellBox cell) {
		int cellIndex = GetCellIndex(cell);
		return GetCellOutHeightPrv(cellIndex, cell);
	}

	/**
	 * The top of the row holding the cell; a hidden merged cell reports its own row, not the
	 * merge's top row.
	 */
	public int GetCellYOffset(int cellIndex) {
		int y = 0;
		int row = GetRowIndexPrv(cellIndex);

		for(int i = 0; i < row; ++i)
			y += m_rowHeights[i];

		return y;
	}

	/**
	 * Moves vertically from the current cell by offsetY and returns an iterator at the cell found
	 * there, writing back the position within that cell's row. A negative offset walks up starting
	 * from the row above; a positive one is measured from the current cell's bottom. From row 0
	 * with heights 20, 30 and 40, a cell 20 high and an offset of 5 give 25, which lands 5 into
	 * row 1. Past the table's top or bottom it returns null.
	 */
	public BaseBoxIterator GetChild(TableBoxIterator currentChildIt, IntRef offsetY) {
		TableCellBox currentChild = (TableCellBox) currentChildIt.getNext();
		int row = GetRowIndex(currentChildIt);
		Preconditions.checkState(row != INVALID_VALUE);
		int cellH = currentChild.Height();

		if(offsetY.value < 0)
		{
			int sRowOffset = -offsetY.value;
			int h = sRowOffset;
			int r = 0;
			for(r = row - 1; r >= 0; --r) {
				h = m_rowHeights[r];
				if(h > sRowOffset)
					break;
				sRowOffset -= h;
			}
			if(r >= 0 && h > sRowOffset) {
				// The row is entered from below, so the target y within it, measured from its top,
				// is the row height less the remaining distance.
				int cellIndex = FindCellInRow(r, h - sRowOffset);
				Preconditions.checkState(cellIndex != INVALID_VALUE);
				offsetY.value = -sRowOffset;
				return new TableBoxIterator(cellIndex);
			}
			return null;
		}

		int sRowOffset = offsetY.value + cellH;
		int r = 0;
		int h = 0;

		for(r = row; r < m_rows; ++r) {
			h = m_rowHeights[r];
			if(h > sRowOffset)
				break;
			sRowOffset -= h;
		}
		if(r < m_rows && h > sRowOffset) {
			int cellIndex = FindCellInRow(r, sRowOffset);
			Preconditions.checkState(cellIndex != INVALID_VALUE);
			offsetY.value = sRowOffset;
			return new TableBoxIterator(cellIndex);
		}
		return null;
	}

	/**
	 * Finds the row at offsetY, then the first cell in it tall enough to reach the y within the
	 * row. A hidden merged cell is tested with its top cell's height against the y measured from
	 * the merge's top row, and on a hit the top cell is returned. If no cell reaches, the row's
	 * last cell is used; a y past the table gives null.
	 */
	public BaseBoxIterator GetChildByY(int offsetY) {
		int row = 0, offset = 0;

		for(row = 0; row < m_rows; ++row) {
			offset += m_rowHeights[row];
			if(offset > offsetY)
				break;
		}

		if(row == m_rows)
			return null;

		// offset now becomes the y inside the found row.
		offset -= m_rowHeights[row];
		offset = offsetY - offset;

		int startCellIndex = m_table[row][0];
		int endCellIndex = m_table[row][m_table[row].length - 1] + 1;
		int cell, firstMergedCellIdx, firstRow;
		TableCellBox cellBox;

		for(cell = startCellIndex; cell < endCellIndex; ++cell) {
			cellBox = m_cells.get(cell);

			if(cellBox.IsMerged()) {
				firstMergedCellIdx = cellBox.getFirstMergeCellIndex();
				if(firstMergedCellIdx != cell) {
					firstRow = GetRowIndexPrv(firstMergedCellIdx);
					int rowDiff = 0;
					while(firstRow < row)
						rowDiff += m_rowHeights[firstRow++];

					cellBox = m_cells.get(firstMergedCellIdx);
					if(cellBox.Height() > offset + rowDiff) {
						cell = firstMergedCellIdx;
						break;
					}
					continue;
				}
			}

			if(cellBox.Height() > offset)
				break;

		}

		// No cell was tall enough, so fall back to the last index of the row.
		if(cell == endCellIndex)
			--cell;

		return new TableBoxIterator(cell);
	}

	public BaseBoxIterator GetLastChild() {
		if(m_cells != null) {
			int len = m_cells.size();
			return new TableBoxIterator(len - 1);
		}
		return null;
	}

	/**
	 * Sum of the row heights from the current row to the end, less the cell's own height when the
	 * cell is unmerged or the cursor sits on its merge's top cell; a hidden merged cell keeps the
	 * full sum.
	 */
	public int GetOffsetToEnd(TableBoxIterator currentChildIt) {
		int row = GetRowIndex(currentChildIt);
		int h = 0;

		for(int r = row; r < m_rows; ++r)
			h += m_rowHeights[r];

		TableCellBox currentChild = (TableCellBox) currentChildIt.getNext();
		if(!currentChild.IsMerged())
			h -= currentChild.Height();
		else if(currentChildIt._cellIndex == currentChild._merge.GetTopCellIndex())
			h -= currentChild.Height();

		return h;
	}

	public int GetOffsetToEndFromRow(int row) {
		int h = 0;
		for(int r = row; r < m_rows; ++r)
			h += m_rowHeights[r];
		return h;
	}

	/**
	 * Distance from the table top to the current row's top; GetOffsetToStartFromRow does the same
	 * for a given row.
	 */
	public int GetOffsetToStart(TableBoxIterator currentChildIt) {
		int row = GetRowIndex(currentChildIt);
		int h = 0;
		for(int r = row - 1; r >= 0; --r)
			h += m_rowHeights[r];
		return h;
	}

	public int GetOffsetToStartFromRow(int row) {
		int h = 0;
		for(int r = row - 1; r >= 0; --r)
			h += m_rowHeights[r];
		return h;
	}


	public int GetRowIndex(TableBoxIterator boxI) {
		int cell = boxI._cellIndex;
		return GetRowIndexPrv(cell);
	}

	public int GetRowIndex(TableCellBox box) {
		int cell = GetCellIndex(box);
		if(cell != INVALID_VALUE)
			return GetRowIndexPrv(cell);

		return INVALID_VALUE;
	}

	/**
	 * Returns m_rows for a y at or beyond the bottom, like FindRow from row 0.
	 */
	public int GetRowIndexByY(int y) {
		int row = 0, offset = 0;

		for(row = 0; row < m_rows; row++) {
			offset += m_rowHeights[row];
			if(offset > y)
				break;
		}
		return row;
	}

	public int GetRowOffset(int row) {
		Preconditions.checkArgument(row < m_rows);
		int y = 0;
		for(int i = 0; i < row; ++i)
			y += m_rowHeights[i];
		return y;
	}

	/**
	 * Compares the two rows' heights, not their offsets; e.g. heights 30 and 45 give 15.
	 */
	public int GetRowsYDiff(int row1, int row2) {
		int y1 = m_rowHeights[row1];
		int y2 = m_rowHeights[row2];
		return y2 - y1;
	}

	/**
	 * Left edge of cellIndex within its row, with hidden merged cells taking their top's width;
	 * the index must belong to rowIndex, or the sum runs over cells of other rows.
	 */
	public int GetXOffset(int rowIndex, int cellIndex) {
		int x = 0;
		int startIndex = m_table[rowIndex][0];
		for(int i = startIndex; i < cellIndex; ++i) {

			TableCellBox cell = m_cells.get(i);

			if(cell.IsMerged()) {
				int top = cell._merge.GetTopCellIndex();
				if(top != i)
					cell = m_cells.get(top);
			}
			x += cell.Width();
		}
		return x;
	}

	public int GetXOffset(TableBoxIterator currentChildIt) {
		int row = GetRowIndex(currentChildIt);
		int index = currentChildIt._cellIndex;
		return GetXOffset(row, index);
	}

	/**
	 * Peeks at the cursor cell; with the cursor at the end there is no cell, and the answer is
	 * false.
	 */
	public boolean IsCellOnLastRow(TableBoxIterator cellI) {
		if(cellI.hasNext()) {
			int cellIndex = cellI._cellIndex;
			return IsCellOnLastRow((TableCellBox) cellI.getNext(), cellIndex);
		}
		return false;
	}

	public boolean IsCellOnLastRow(TableCellBox cell) {
		int cellIndex = GetCellIndex(cell);
		return IsCellOnLastRow(cell, cellIndex);
	}

	/**
	 * A merge counts as on the last row when its bottom cell is, since the bottom index is the one
	 * looked up.
	 */
	public boolean IsCellOnLastRow(TableCellBox cell, int cellIndex) {
		if(cell.IsMerged())
			cellIndex = cell.getLastMergeCellIndex();

		int row = GetRowIndexPrv(cellIndex);

		if(row == m_rows - 1)
			return true;

		return false;
	}

	/**
	 * A one-cell selection matches by index, and a selection within one row by index range. Across
	 * rows the selection is a band whose left is the smaller left edge of the first and last cells
	 * and whose right is the larger right edge; a cell in the row range is selected when its x
	 * span overlaps the band. E.g. a band from 10 to 50 selects a cell spanning 40 to 60 but not
	 * one spanning 50 to 70.
	 */
	public boolean IsCellSelected(int firstselectedCell, int lastSelectedCell, int cellToCheck) {
		if(firstselectedCell != lastSelectedCell) {
			int row1 = GetRowIndexPrv(firstselectedCell);
			int row2 = GetRowIndexPrv(lastSelectedCell);
			int row3 = GetRowIndexPrv(cellToCheck);

			if(row3 >= row1 && row3 <= row2) {
				if(row1 != row2) {
					int left = GetXOffset(row1, firstselectedCell);
					int right = GetXOffset(row2, lastSelectedCell);
					// right2 starts as the first cell's left edge and becomes its right edge
					// below, while left is reduced to the smaller of the two left edges.
					int right2 = left;

					if(right < left)
						left = right;

					TableCellBox lc = m_cells.get(lastSelectedCell);
					right += lc.Width();

					lc = m_cells.get(firstselectedCell);
					right2 += lc.Width();

					if(right2 > right)
						right = right2;

					int x = GetXOffset(row3, cellToCheck);

					if(x < right) {
						lc = m_cells.get(cellToCheck);
						x += lc.Width();

						if(x > left)
							return true;
					}
				} else {
					if(cellToCheck >= firstselectedCell && cellToCheck <= lastSelectedCell)
						return true;
				}
			}
		} else if(cellToCheck == firstselectedCell)
			return true;

		return false;
	}


	/**
	 * Cell indices of one vertical merge, kept in ascending order, so the first is the top cell
	 * and the last the bottom; the constructor adds the first index, so a new range holds at least
	 * one.
	 */
	public class MergeRange {
		protected Vector<Integer> m_range;

		public MergeRange(int cellIndex) {
			m_range = new Vector<Integer>();
			m_range.add(cellIndex);
		}

		/**
		 * Binary search for the first position whose value is at or above cellIndex; e.g. in 2, 5,
		 * 9 it gives 1 for 4 and 2 for 9, and -1 for 10, which means append.
		 */
		private int FindPosForCell(int cellIndex) {
			int size = m_range.size();
			int start = 0, end = size - 1;

			do {
				if(end - start <= 1) {
					if(m_range.get(start) < cellIndex) {
						if(m_range.get(end) < cellIndex)
							return -1;

						return end;
					} else
						return start;
				}

				int index = (end + start) / 2;
				int value = m_range.get(index);

				if(value > cellIndex)
					end = index;
				else if(value < cellIndex) {
					start = index;
				} else
					return index;

			} while(start < end);

			if(m_range.get(start) < cellIndex)
				return start + 1;

			return start;
		}

		/**
		 * Inserts at the found position to keep the order; a duplicate goes in front of the
		 * existing entry.
		 */
		public void Add(int cellIndex) {
			int i = FindPosForCell(cellIndex);
			if(i != -1)
				m_range.insertElementAt(cellIndex, i);
			else
				m_range.add(cellIndex);
		}

		public boolean ContainsCell(int cellIndex) {
			int pos = FindPosForCell(cellIndex);
			if(pos >= 0 && pos < m_range.size() && m_range.get(pos) == cellIndex)
				return true;

			return false;
		}

		public int GetTopCellIndex() {
			return m_range.get(0);
		}

		public int GetBottomCellIndex() {
			return m_range.get(m_range.size() - 1);
		}

		/**
		 * Adds shift to every entry at or above startIndex; e.g. 2, 5, 9 shifted from 5 by 1
		 * become 2, 6, 10.
		 */
		protected void ShiftFromIndex(int startIndex, int shift) {
			int pos = FindPosForCell(startIndex);
			if(pos != -1) {
				int len = m_range.size();
				for(int i = pos; i < len; ++i) {
					int value = m_range.get(i).intValue() + shift;
					m_range.set(i, value);
				}
			}
		}
	}

	/**
	 * Creates m_merges on first use; the range is registered before it is returned, so ShiftMerges
	 * will update it.
	 */
	public MergeRange NewMerge(int cellIndex) {
		MergeRange newRange = null;
		if(m_merges != null) {
			newRange = new MergeRange(cellIndex);
			m_merges.add(newRange);
		} else {
			m_merges = new Vector<MergeRange>();
			newRange = new MergeRange(cellIndex);
			m_merges.add(newRange);
		}
		return newRange;
	}

	public void RecalculateRowHeightByIndex(int cellIndex) {
		int r = GetRowIndexPrv(cellIndex);
		if(r != INVALID_VALUE)
			RecalculateRowHeight(r);
	}

	/**
	 * Rebuilds merge links from cell properties read from tableShape at each cell's text start,
	 * beginning at offset and advancing by each cell's length. A FIRSTMERGED cell opens a new
	 * range. A SUBMERGED cell joins the range of the cell above it, found by matching left edges
	 * summed from EMU widths; when a width is missing or in another unit it is found by grid
	 * column counted from GridSpan, and if both are unknown it is the cell at the same position in
	 * the row above. The row arrays are swapped at the end of each row, so the up arrays describe
	 * the previous row.
	 */
	public void RecreateMerges(int offset, int level, TableShape tableShape) {
		int[] upRowCellsX = new int[MAX_NUMBER_OF_COLUMNS];
		int[] upRowCellsGrid = new int[MAX_NUMBER_OF_COLUMNS];
		int[] rowCellsX = new int[MAX_NUMBER_OF_COLUMNS];
		int[] rowCellsGrid = new int[MAX_NUMBER_OF_COLUMNS];

		int cellOffset = offset;
		for(int r = 0; r < m_table.length; ++r) {
			int cellX = 0;
			int cellGrid = 0;
			int upRowXIdx = 0;
			int upRowGridIdx = 0;
			for(int c = 0; c < m_table[r].length; ++c) {
				int cellIdx = m_table[r][c];
				TableCellBox cell = m_cells.get(cellIdx);
				ElementProperties cp = tableShape.getLevelPropertiesAt(cellOffset, level, ElementPropertiesType.TableCellProperties);
				cellOffset += cell.Length();
				EnumProperty<VMergeEnum> vmerge = (EnumProperty<VMergeEnum>) cp.getProperty(TableCellProperties.VMerge);
				if(vmerge != null) {
					if(vmerge.getValue() == VMergeEnum.SUBMERGED) {
						int upCell = c;
						// Widths are no longer usable, so the grid column decides; the check
						// requires the chosen upper cell to start at the same column.
						if(upRowXIdx == INVALID_VALUE) {
							if(upRowGridIdx != INVALID_VALUE) {
								Preconditions.checkState(upRowCellsGrid[upRowGridIdx] == cellGrid);
								upCell = upRowGridIdx;
							}
						} else {
							// Skips upper-row cells whose left edge lies before this cell's,
							// stopping at an entry of 0.
							while(cellX > upRowCellsX[upRowXIdx] && upRowCellsX[upRowXIdx] > 0)
								++upRowXIdx;

							upCell = upRowXIdx;
						}
						int upCellIdx = m_table[r - 1][upCell];
						TableCellBox uc = m_cells.get(upCellIdx);
						// A cell that is already linked must share the upper cell's range;
						// otherwise IllegalStateException.
						Preconditions.checkState(!cell.IsMerged() || cell._merge == uc._merge);
						if(cell._merge == null) {
							cell._merge = uc._merge;
							cell._merge.Add(cellIdx);
						}
					} else if(vmerge.getValue() == VMergeEnum.FIRSTMERGED) {
						if(cell._merge == null) {
							MergeRange mr = NewMerge(cellIdx);
							cell._merge = mr;
						}
					}
				}
				// The left edge is recorded before the width is added, so the array holds the
				// starts of cells, not their ends.
				rowCellsX[c] = cellX;
				if(cellX >= 0) {
					WidthProperty wp = (WidthProperty) cp.getProperty(TableCellProperties.Width);
					if(wp != null && wp.getType() == WidthProperty.EMUS) {
						cellX += wp.getValue();
						if(upRowXIdx != INVALID_VALUE && cellX > upRowCellsX[upRowXIdx]) {
							upRowXIdx++;
							if(upRowCellsX[upRowXIdx] == INVALID_VALUE)
								upRowXIdx = INVALID_VALUE;
						}
					} else {
						cellX = INVALID_VALUE;
						upRowXIdx = INVALID_VALUE;
					}
				}
				rowCellsGrid[c] = cellGrid;
				if(cellGrid >= 0) {
					// A cell without GridSpan covers one grid column.
					int gridSpan = cp.getIntProperty(TableCellProperties.GridSpan, 1);
					cellGrid += gridSpan;
					if(upRowGridIdx != INVALID_VALUE && cellGrid > upRowCellsGrid[upRowGridIdx]) {
						upRowGridIdx++;
						if(upRowCellsGrid[upRowGridIdx] == INVALID_VALUE)
							upRowGridIdx = INVALID_VALUE;
					}
				}
			}
			// Swapping reuses the arrays instead of allocating new ones for each row.
			int[] tmp = upRowCellsX;
			upRowCellsX = rowCellsX;
			rowCellsX = tmp;
			tmp = upRowCellsGrid;
			upRowCellsGrid = rowCellsGrid;
			rowCellsGrid = tmp;
		}
	}

	/**
	 * Values of 0 or below are recomputed, so a row whose text is empty is summed again on each
	 * call.
	 */
	public int RowLength(int row) {
		Preconditions.checkArgument(row >= 0);
		Preconditions.checkArgument(row < m_rows);
		int len = m_rowLengths[row];
		if(len <= 0) {
			RecalculateRowLength(row);
			len = m_rowLengths[row];
		}
		return len;
	}

	/**
	 * Inserts a cell at m_insertPosition. In row mode it joins the row found by GetRowIndexPrv,
	 * placed before the entry equal to the position or at the row's end, and every later index in
	 * m_table, the merges and the cell stamps moves up by one; e.g. inserting at 6 into row 4, 5,
	 * 6 gives 4, 5, 6, 7, where the old 6 is now 7. With m_insertInNewRow set, the cell becomes a
	 * one-cell row after the row of the previous cell, and later cells join that row. The first
	 * cell of an empty table builds all structures from scratch.
	 */
	public void addCell(TableCellBox cellBox)
	{
		Preconditions.checkState(m_insertPosition != INVALID_VALUE);

		if(m_table != null)
		{
			int row = 0;
			if(!m_insertInNewRow)
			{
				// At position 0 the row stays 0; otherwise it is the row whose first index is the
				// greatest not above the position.
				if(m_insertPosition > 0)
					row = GetRowIndexPrv(m_insertPosition);

				// Merges are shifted before the list insert, so indices at and after the position
				// move with the cells.
				ShiftMerges(m_insertPosition, 1);
				m_cells.add(m_insertPosition, cellBox);
				int len = m_table[row].length;
				int[] newRow = new int[len + 1];

				boolean bFound = false;
				for(int i = 0; i < len; ++i)
				{
					if(m_table[row][i] >= m_insertPosition)
					{
						// Entries past the position move one slot right and up by one, leaving
						// room for the new index.
						if(m_table[row][i] != m_insertPosition)
						{
							newRow[i + 1] = m_table[row][i] + 1;
						}
						else
						{
							newRow[i] = m_insertPosition;
							newRow[i + 1] = m_table[row][i] + 1;
							bFound = true;
						}
					}
					else
						newRow[i] = m_table[row][i];
				}

				// Nothing in this row lies at or after the position, so the new cell goes last.
				if(!bFound)
					newRow[len] = m_insertPosition;

				cellBox._cellIndexInTable = m_insertPosition;
				m_table[row] = newRow;
				for(int rr = row + 1; rr < m_rows; ++rr)
					for(int i = 0; i < m_table[rr].length; ++i)
						++m_table[rr][i];
				for(int i = m_insertPosition + 1; i < m_cells.size(); ++i)
					m_cells.get(i)._cellIndexInTable = i;
				++m_insertPosition;
				return;
			}
			else if(m_insertPosition <= 0)
				row = 0;
			else
			{
				// The new row goes right after the row holding the cell before the insert
				// position.
				row = GetRowIndexPrv(m_insertPosition - 1) + 1;
			}

			int[] newRow = new int[1];
			ShiftMerges(m_insertPosition, 1);
			m_cells.add(m_insertPosition, cellBox);
			newRow[0] = m_insertPosition;

			int[][] newTable = new int[m_rows + 1][];
			int r = 0;
			int[] newHeight = new int[m_rows + 1];
			int[] newWidths = new int[m_rows + 1];
			int[] newLengths = new int[m_rows + 1];

			// Copies rows into arrays one longer, shifting the rows from the new one onward down a
			// slot. The new row gets height and width 0, and every length entry is left stale; the
			// one after the new row stays 0, which RowLength also treats as stale.
			for(; r < m_rows; ++r)
			{
				if(r >= row)
				{
					if(r <= row)
					{
						newTable[r] = newRow;
						newTable[r + 1] = m_table[r];
						newHeight[r + 1] = m_rowHeights[r];
						newWidths[r + 1] = m_rowWidths[r];
						// 0 cells on row invalidation
						newLengths[r] = INVALID_VALUE;
					}
					else
					{
						newTable[r + 1] = m_table[r];
						newHeight[r + 1] = m_rowHeights[r];
						newWidths[r + 1] = m_rowWidths[r];
						newLengths[r + 1] = INVALID_VALUE;
					}
				}
				else
				{
					newTable[r] = m_table[r];
					newHeight[r] = m_rowHeights[r];
					newWidths[r] = m_rowWidths[r];
					// 0 cells on row invalidation
					newLengths[r] = INVALID_VALUE;
				}
			}

			// Appending after the last row: the copy loop never reached r == row, so the new row
			// is placed here.
			if(row == m_rows)
				newTable[row] = newRow;
			// Rows after the new one hold indices that moved up by one with the insert.
			for(int rr = row + 1; rr <= m_rows; ++rr)
				for(int i = 0; i < newTable[rr].length; ++i)
					++newTable[rr][i];
			for(int i = m_insertPosition + 1; i < m_cells.size(); ++i)
				m_cells.get(i)._cellIndexInTable = i;

			++m_rows;
			m_table = newTable;
			m_rowHeights = newHeight;
			m_rowWidths = newWidths;
			m_rowLengths = newLengths;

			cellBox._cellIndexInTable = m_insertPosition;
			++m_insertPosition;
			m_insertInNewRow = false;

			return;
		}
		else
		{
			// An empty table can take its first cell only at position 0.
			Preconditions.checkState(m_insertPosition == 0);
			m_table = new int[1][1];
			m_rowHeights = new int[1];
			m_rowWidths = new int[1];
			m_rowLengths = new int[1];
			// 0 cells on row invalidation
			m_rowLengths[0] = -1;

			m_rows = 1;
			m_table[0][0] = 0;
			m_cells = new Vector<TableCellBox>();
			m_cells.add(0, cellBox);
			++m_insertPosition;
			m_insertInNewRow = false;
			cellBox._cellIndexInTable = 0;
		}
	}

	/**
	 * Sets where the next addCell inserts: at the iterator's cursor, or at the start for null. The
	 * new-row flag is left as it is.
	 */
	public void addCellsAt(TableBoxIterator tableChildIt)
	{
		if(tableChildIt != null)
			m_insertPosition = tableChildIt._cellIndex;
		else
			m_insertPosition = 0;
	}

	/**
	 * Closes the row being filled. If the insert position lies inside its row, the row is split
	 * there, so the inserted cells keep their own row; e.g. row 4, 5, 6, 7 with position 6 becomes
	 * rows 4, 5 and 6, 7. If every cell of the row lies before the position, the next addCell
	 * starts a new row instead.
	 */
	public void endRow()
	{
		if(m_insertPosition >= 0)
		{
			int row = GetRowIndexPrv(m_insertPosition);
			Preconditions.checkState(row != INVALID_VALUE);
			int firstCell = m_table[row][0];
			int size = m_insertPosition - firstCell;
			// At least one cell of the row must lie before the insert position.
			Preconditions.checkState(size > 0);

			if(size != m_table[row].length)
			{
				m_insertInNewRow = false;
				int[][] newTable = new int[m_rows + 1][];
				int[] newHeight = new int[m_rows + 1];
				int[] newWidths = new int[m_rows + 1];
				int[] newLengths = new int[m_rows + 1];

				for(int r = 0; r < m_rows; ++r)
				{
					if(r < row)
					{
						newTable[r] = m_table[r];
						newHeight[r] = m_rowHeights[r];
						newWidths[r] = m_rowWidths[r];
						newLengths[r] = INVALID_VALUE;
					}
					else if(r == row)
					{
						// 0 cells on row invalidation
						newLengths[r] = INVALID_VALUE;
						// The first size entries stay in this row and the rest form the next one;
						// both halves are left with height and width 0 and stale lengths.
						int[] newRow = new int[size];
						for(int i = 0; i < size; ++i)
							newRow[i] = m_table[row][i];

						newTable[r] = newRow;

						firstCell = size;
						size = m_table[row].length - size;
						newRow = new int[size];
						for(int i = 0; i < size; ++i)
							newRow[i] = m_table[row][i + firstCell];

						newTable[r + 1] = newRow;
					}
					else
					{
						newTable[r + 1] = m_table[r];
						newHeight[r + 1] = m_rowHeights[r];
						newWidths[r + 1] = m_rowWidths[r];
						newLengths[r + 1] = INVALID_VALUE;
					}
				}

				++m_rows;
				m_table = newTable;
				m_rowHeights = newHeight;
				m_rowWidths = newWidths;
				m_rowLengths = newLengths;
			}
			else
				m_insertInNewRow = true;
		}
	}

	public int getNumberOfCells() {
		return m_cells.size();
	}

	/**
	 * Both cells must carry current index stamps; the iterator puts them in order itself.
	 */
	public TableSelectionIterator getSelectionIterator(TableCellBox firstBox, TableCellBox lastBox) {
		return new TableSelectionIterator(GetCellIndex(firstBox), GetCellIndex(lastBox));
	}

	/**
	 * Walks the cells inside the rectangle spanned by two cells, row by row from left to right,
	 * reporting each cell's text offset and length. The band from _selLeft to _selRight is fixed
	 * at construction; _nextCell, _nextXOffset and _nextTextOffset describe the cell the next call
	 * to next will start from.
	 */
	public class TableSelectionIterator {
		private int _currentRow;
		private int _lastRow;
		private int _selLeft;
		private int _selRight;
		private int _nextCell;
		private int _nextTextOffset;
		private int _nextXOffset;
		private int _textOffset;
		private int _textLength;

		public TableSelectionIterator(int cell1, int cell2) {
			if(cell2 < cell1) {
				int tmp = cell1;
				cell1 = cell2;
				cell2 = tmp;
			}

			_currentRow = GetRowIndexPrv(cell1);
			_lastRow = GetRowIndexPrv(cell2);

			// Each left edge is computed within its own cell's row, and the band takes the smaller
			// left and the larger right of the two cells.
			int left1 = GetXOffset(_currentRow, cell1);
			int left2 = GetXOffset(_lastRow, cell2);

			int right1 = left1 + m_cells.get(cell1).Width();
			int right2 = left2 + m_cells.get(cell2).Width();

			_selLeft = left1 >= left2 ? left2 : left1;
			_selRight = right2 <= right1 ? right1 : right2;

			IntRef xInRow = TypeRef.of(0);
			_nextCell = GetCellInRowByX(_currentRow, _selLeft, xInRow);
			_nextXOffset = xInRow.value;
			_nextTextOffset = getCellOffset(_nextCell);
		}

		public int getTextLength() {
			return _textLength;
		}

		public int getTextOffset() {
			return _textOffset;
		}

		public boolean hasNext() {
			// Becomes false when the next cell would start at or past the band's right edge, which
			// also holds once the last row is finished.
			if(_nextXOffset < _selRight)
				return true;
			return false;
		}

		/**
		 * Reports the cell at _nextCell and moves x on by its top cell's width. Hidden cells of a
		 * merge are passed over by looping until a visible cell has been reported, so the offset
		 * and length left behind belong to that visible cell.
		 */
		public void next() {
			boolean currentCellIsHidden;

			do {
				TableCellBox currentBox = m_cells.get(_nextCell);
				int topCell;

				if(currentBox.IsMerged()) {
					topCell = currentBox.getFirstMergeCellIndex();
					if(topCell == _nextCell)
						currentCellIsHidden = false;
					else
						currentCellIsHidden = true;
				} else {
					topCell = _nextCell;
					currentCellIsHidden = false;
				}

				_textOffset = _nextTextOffset;
				_textLength = currentBox.Length();
				_nextTextOffset += _textLength;
				_nextXOffset += m_cells.get(topCell).Width();
				if(_nextXOffset >= _selRight) {
					_currentRow++;
					if(_currentRow > _lastRow)
						return;

					// Moving to the next row skips the cells left of the band; their lengths are
					// added so that _nextTextOffset stays the start of the new _nextCell.
					int currentCell = _nextCell + 1;
					IntRef xInRow = TypeRef.of(0);
					_nextCell = GetCellInRowByX(_currentRow, _selLeft, xInRow);
					_nextXOffset = xInRow.value;
					while(currentCell < _nextCell) {
						_nextTextOffset += m_cells.get(currentCell).Length();
						++currentCell;
					}
				} else {
					_nextCell++;
				}
			} while(currentCellIsHidden);
		}
	}

	@Override
	public String toString()
	{
		// Lists each row's cells in m_table order, one cell per line.
		StringBuilder sb = new StringBuilder();
		sb.append(getClass().getSimpleName()).append("(childs:");
		for(int rowIdx = 0; rowIdx < m_rows; ++rowIdx)
		{
			sb.append("row ").append(rowIdx).append(" :[");
			for(int cellIdx = 0; cellIdx < m_table[rowIdx].length; ++cellIdx)
			{
				sb.append("{");
				sb.append(this.m_cells.get(m_table[rowIdx][cellIdx]).toString());
				sb.append("}");
				sb.append("\n");
			}
			sb.append("]");
			sb.append("\n");
		}
		return sb.toString();
	}

	/**
	 * Returns the first and last cell index of the cursor's row; the last is one before the next
	 * row's first cell, or the list's last cell on the last row.
	 */
	public void getWholeRow(TableBoxIterator tableIt, IntRef startCellIdx, IntRef endCellIdx)
	{
		int rowIdx = GetRowIndex(tableIt);
		int startIdx = m_table[rowIdx][0];
		int endIdx = INVALID_VALUE;
		if(rowIdx != m_rows - 1)
			endIdx = m_table[rowIdx + 1][0] - 1;
		else
			endIdx = m_cells.size() - 1;

		startCellIdx.value = startIdx;
		endCellIdx.value = endIdx;
	}

	/**
	 * Like getWholeRow, but widens the range to whole rows until no merge crosses it: whenever a
	 * cell's merge starts above or ends below the range, the range grows to that row and the scan
	 * restarts. E.g. a merge from row 1 down to row 3 found in row 2 widens the range to rows 1
	 * through 3.
	 */
	@Deprecated
	public void getWholeRows(TableBoxIterator tableIt, IntRef startCellIdx, IntRef endCellIdx)
	{
		int rowIdx = GetRowIndex(tableIt);
		int startIdx = m_table[rowIdx][0];
		int endIdx = m_cells.size() - 1;
		if(rowIdx < m_rows - 1)
			endIdx = m_table[rowIdx + 1][0] - 1;

		boolean resetCheck = true;
		while(resetCheck)
		{
			resetCheck = false;
			for(int i = startIdx; i <= endIdx; ++i)
			{
				TableCellBox cell = m_cells.elementAt(i);
				if(cell.IsMerged())
				{
					int topMergedCell = cell._merge.GetTopCellIndex();
					if(topMergedCell < startIdx)
					{
						rowIdx = GetRowIndexPrv(topMergedCell);
						startIdx = m_table[rowIdx][0];
						resetCheck = true;
					}
					int bottomMergedCell = cell._merge.GetBottomCellIndex();
					if(bottomMergedCell > endIdx)
					{
						rowIdx = GetRowIndexPrv(bottomMergedCell);
						if(rowIdx >= m_rows - 1)
							endIdx = m_cells.size() - 1;
						else
							endIdx = m_table[rowIdx + 1][0] - 1;
						resetCheck = true;
					}
					if(resetCheck)
						break;
				}
			}
		}

		startCellIdx.value = startIdx;
		endCellIdx.value = endIdx;
	}

	public boolean isFirstCellOnRow(TableBoxIterator cellI) {
		int cell = cellI._cellIndex;
		int row = GetRowIndexPrv(cell);
		int firstCell = m_table[row][0];
		if(cell == firstCell)
			return true;

		return false;
	}

	/**
	 * The caller passes the cell's row; the cell is last when it sits just before the next row's
	 * first index or, on the last row, at or past the list's last index.
	 */
	public boolean isLastCellOnRow(int row, TableBoxIterator cellI) {
		int cell = cellI._cellIndex;
		++row;
		if(row < m_rows) {
			int firstCell = m_table[row][0];
			if(cell == firstCell - 1)
				return true;

			return false;
		}

		if(cell >= m_cells.size() - 1)
			return true;

		return false;
	}

}
