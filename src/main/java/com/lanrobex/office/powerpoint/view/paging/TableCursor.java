/*
 * Walks a TableGrid's cells in both directions as a list iterator and tracks the text offset where
 * the visited cell starts. The constructor derives that offset from the grid's cached row lengths,
 * and each move folds the previous cell's length into it. set puts a replacement cell into the
 * grid and keeps the grid's total length in step. The constructor, next, previous and set lock on
 * the grid.
 */
package com.lanrobex.office.powerpoint.view.paging;

import java.util.ListIterator;

public final class TableCursor implements BidiIterator {
    /**
     * The cell next returns. lastIndex is the cell last returned by next, previous or currentCell,
     * and is -1 before any of them.
     */
    protected int index;
    private ListIterator cellIterator;
    protected int offset;
    private int lastIndex;
    protected int currentLength;
    /**
     * Holds 0 before any move, 1 after next, 2 after previous and 3 after currentCell; set reads
     * it.
     */
    private int lastMove;
    /**
     * The length of the cell next just returned. It is added to offset at the following move, so
     * after each move offset is the start of the cell just returned.
     */
    protected int pendingOffset;
    final TableGrid grid;

    protected TableCursor(final TableGrid grid, final int n) {
        this.grid = grid;
        this.lastMove = 0;
        this.lastIndex = -1;
        synchronized (grid) {
            this.index = n;
            this.cellIterator = grid.cells.listIterator(n);
            // text offset of the cell: lengths of the full rows before it plus the cells before it in its row
            int offset = 0;
            if (grid.cells != null) {
                int size = grid.cells.size();
                int n2 = 0;
                int i;
                // Example: rows start at cells 0, 3 and 5 and n = 4. The loop adds row 0's length
                // and stops at row 2, since 5 > 4, and the step back leaves i = 1. Cell 3's length
                // is then added, giving the start of cell 4.
                for (i = 1; i < grid.rowCount && grid.rowCellIndices[i][0] <= n; ++i) {
                    final int n3 = n2;
                    final int n4 = i - 1;
                    com.google.common.base.Preconditions.checkArgument(n4 >= 0);
                    com.google.common.base.Preconditions.checkArgument(n4 < grid.rowCount);
                    int rowLength = grid.cachedSpans[n4];
                    // A cached row length of zero or below is rebuilt by summing the row's cells
                    // up to the next row's first cell, or to the end for the last row, and is
                    // stored back in the grid.
                    if (rowLength <= 0) {
                        final int row = n4;
                        if (row >= 0 && row <= grid.rowCount) {
                            int cellIndex = grid.rowCellIndices[row][0];
                            int rowEnd;
                            if (row >= grid.rowCount - 1) {
                                rowEnd = grid.cells.size();
                            } else {
                                rowEnd = grid.rowCellIndices[row + 1][0];
                            }
                            int n5 = 0;
                            while (cellIndex < rowEnd) {
                                n5 += ((TableCell) grid.cells.elementAt(cellIndex)).getLength();
                                ++cellIndex;
                            }
                            grid.cachedSpans[row] = n5;
                        }
                        rowLength = grid.cachedSpans[n4];
                    }
                    n2 = n3 + rowLength;
                }
                final int rowStart = grid.rowCellIndices[--i][0];
                if (n < size) {
                    size = n;
                }
                for (int j = rowStart; j < size; ++j) {
                    n2 += ((TableCell) grid.cells.get(j)).getLength();
                }
                offset = n2;
            }
            this.offset = offset;
            this.lastMove = 0;
            this.pendingOffset = 0;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.cellIterator.hasNext();
    }

    public final TableExtent nextCell() {
        synchronized (this.grid) {
            final TableCell tableCell = (TableCell) this.cellIterator.next();
            tableCell.index = this.index;
            this.lastIndex = this.index;
            // Trace: after next returns a cell of length 5 at offset 10, pendingOffset is 5, so
            // the following next moves offset to 15.
            this.offset += this.pendingOffset;
            this.pendingOffset = tableCell.getLength();
            this.currentLength = this.pendingOffset;
            this.lastMove = 1;
            ++this.index;
            return tableCell;
        }
    }

    @Override
    public final boolean hasPrevious() {
        return this.cellIterator.hasPrevious();
    }

    private TableExtent previousCell() {
        synchronized (this.grid) {
            final TableCell tableCell = (TableCell) this.cellIterator.previous();
            --this.index;
            tableCell.index = this.index;
            this.lastIndex = this.index;
            // offset first moves just past the last returned cell, then steps back by this cell's
            // length so it marks the cell's start, leaving nothing pending.
            this.offset += this.pendingOffset;
            this.pendingOffset = tableCell.getLength();
            this.currentLength = this.pendingOffset;
            this.offset -= this.pendingOffset;
            this.pendingOffset = 0;
            this.lastMove = 2;
            return tableCell;
        }
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the cell next would return without moving the iterator, with offset settled on its
     * start.
     */
    public final TableExtent currentCell() {
        this.offset += this.pendingOffset;
        this.pendingOffset = 0;
        final TableCell tableCell = (TableCell) this.grid.cells.get(this.index);
        tableCell.index = this.index;
        this.lastIndex = this.index;
        // Marks the last move as neither forward nor backward, so set then leaves the offset alone.
        this.lastMove = 3;
        return tableCell;
    }

    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final void removeCurrent(final int n) {
        // Removes nothing. When n is non-zero it marks stale the width of the row holding the last
        // visited cell, which also clears the grid's table width.
        final int rowOfCell = this.grid.rowOfCell(this.lastIndex);
        if (rowOfCell >= 0 && n != 0) {
            this.grid.invalidateRow(rowOfCell);
        }
    }

    @Override
    public final void set(final Object o) {
        final TableExtent tableExtent = (TableExtent) o;
        synchronized (this.grid) {
            // set requires a prior move. Only after next or currentCell does the length change reach
            // the grid's cached length, and after next also the pending length.
            com.google.common.base.Preconditions.checkState(this.lastMove != 0);
            if (this.lastMove != 2) {
                // The new length minus the old one; for example, 7 replacing 4 adds 3.
                final int n = tableExtent.getLength() - ((TableCell) this.grid.cells.get(this.lastIndex)).getLength();
                if (this.lastMove == 1) {
                    this.pendingOffset += n;
                }
                this.grid.cachedLength += n;
            }
            this.grid.cells.set(this.lastIndex, (TableCell) tableExtent);
        }
    }

    @Override
    public final Object previous() {
        return this.previousCell();
    }

    @Override
    public final Object next() {
        return this.nextCell();
    }

    @Override
    public final void add(final Object o) {
        throw new UnsupportedOperationException();
    }
}
