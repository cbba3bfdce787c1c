/*
 * Arranges a table's cells into rows and caches per-row measures. insertCell adds cells at
 * insertPosition, opening a new row when uniform is set. removeCell either splits the current row
 * there or sets uniform so the next insert starts a row. applyTableProperties reads each cell's
 * properties by text offset to build merge groups, and the width, height and length getters work
 * from per-row caches. TableCursor reads and updates cachedSpans and cachedLength directly.
 */
package com.lanrobex.office.powerpoint.view.paging;

import com.lanrobex.office.powerpoint.elements.TableShape;
import com.lanrobex.office.powerpoint.style.EnumValue2;
import com.lanrobex.office.powerpoint.style.GridSpan;
import com.lanrobex.office.powerpoint.style.PropertySet;
import com.lanrobex.office.powerpoint.style.Width;
import com.lanrobex.office.powerpoint.styles.values.CellMergeState;
import com.lanrobex.office.powerpoint.styles.values.XmlPropertyTag;
import com.lanrobex.office.powerpoint.util.IntHolder;

import java.lang.reflect.Array;
import java.util.Vector;

/**
 * Cells sit in one flat Vector in order. rowCellIndices[r] lists row r's cell indices, with [r][0]
 * the row's first cell. Per row, rowWidths holds the summed cell widths (-1 when stale),
 * rowHeights holds the row height, and cachedSpans holds the row's text length (<= 0 when
 * stale).
 */
public final class TableGrid extends TableExtent {
    protected Vector cells;
    /**
     * Created at the first FIRSTMERGED cell in applyTableProperties; it stays null for a table
     * without merges, which notifyMergeListeners allows.
     */
    protected Vector mergeGroups;
    int[][] rowCellIndices;
    int rowCount;
    private int[] rowHeights;
    private int[] rowWidths;
    int[] cachedSpans;
    /**
     * -1 marks the widest-row value stale; getWidth rebuilds it, and invalidateRow resets it.
     */
    private int cachedWidth;
    /**
     * Negative means the total text length must be summed again. TableCursor.set shifts it by each
     * length change instead of resetting it.
     */
    int cachedLength;
    /**
     * When true, the next insertCell opens a new row holding only the new cell; when false, the
     * cell joins the row at insertPosition. Every insertCell path ends with it false, and
     * removeCell sets it when the row before insertPosition is complete.
     */
    protected boolean uniform;
    /**
     * The cell index the next insertCell uses, advanced by one after each insert. insertCell
     * refuses -1, and removeCell returns at once for any negative value.
     */
    protected int insertPosition;

    public TableGrid() {
        this.cachedWidth = -1;
        this.cachedLength = -1;
        this.uniform = true;
        this.insertPosition = 0;
    }

    @Override
    public final int getWidth() {
        // Example: stored row widths of 120, -1 and 150, where the stale middle row sums to 90,
        // give 150, which stays cached until invalidateRow.
        if (this.cachedWidth == -1) {
            int n = 0;
            for (int i = 0; i < this.rowCount; ++i) {
                com.google.common.base.Preconditions.checkElementIndex(i, this.rowCount);
                int rowWidth = this.rowWidths[i];
                if (rowWidth == -1) {
                    this.updateRowWidth(i);
                    rowWidth = this.rowWidths[i];
                }
                n = Math.max(n, rowWidth);
            }
            this.cachedWidth = n;
        }
        return this.cachedWidth;
    }

    /**
     * Stores in rowWidths[row] the sum of getWidth over the row's cells. The row runs from its
     * first index up to the next row's first index, or to the end of the Vector for the last row.
     */
    public final void updateRowWidth(final int row) {
        if (row >= 0 && row <= this.rowCount) {
            final int firstCell = this.rowCellIndices[row][0];
            final int endCell = (row >= this.rowCount - 1) ? this.cells.size() : this.rowCellIndices[row + 1][0];
            int width = 0;
            for (int i = firstCell; i < endCell; ++i) {
                TableCell tableCell = (TableCell) this.cells.elementAt(i);
                // A merged cell is measured by its group's first cell, so each group member in
                // this row adds that first cell's width.
                if (tableCell.isMerged()) {
                    tableCell = (TableCell) this.cells.elementAt(tableCell.mergeInfo.getFirstIndex());
                }
                width += tableCell.getWidth();
            }
            this.rowWidths[row] = width;
        }
    }

    public final void invalidateRow(final int n) {
        // Only the row width and the table width are cleared; the row's height and cached text
        // length are left as they are.
        if (n >= 0 && n <= this.rowCount) {
            this.rowWidths[n] = -1;
            this.cachedWidth = -1;
        }
    }

    /**
     * The index is a row, and the value is that row's height as set by ensureRowHeight.
     */
    public final int getRowHeight(final int i) {
        com.google.common.base.Preconditions.checkElementIndex(i, this.rowCount);
        return this.rowHeights[i];
    }

    /**
     * Sets the height of the row to its tallest cell, never below minHeight. A merged cell counts only in
     * its last row, less the heights of the rows above it. A merged cell of height 90 over a first
     * row of height 40 leaves 50 for the row below.
     */
    public final void ensureRowHeight(final int row, final int minHeight) {
        if (row >= 0 && row <= this.rowCount) {
            int maxHeight = 0;
            // Measures the cell indices listed for the row, so these lists must reflect the row
            // after insertCell or removeCell.
            for (int i = 0; i < this.rowCellIndices[row].length; ++i) {
                final int cellIndex = this.rowCellIndices[row][i];
                final TableCell tableCell = (TableCell) this.cells.get(cellIndex);
                int cellHeight;
                if (!tableCell.isMerged()) {
                    cellHeight = tableCell.getHeight();
                }
                else {
                    // a merged cell is only counted at its last row, minus the rows above it
                    if (tableCell.mergeInfo.getLastIndex() != cellIndex) {
                        continue;
                    }
                    final int firstIndex = tableCell.mergeInfo.getFirstIndex();
                    cellHeight = ((TableCell) this.cells.get(firstIndex)).getHeight();
                    // Rows from the group's first row up to this row must already be measured, so rows
                    // are measured top to bottom.
                    for (int j = this.rowOfCell(firstIndex); j < row; ++j) {
                        cellHeight -= this.rowHeights[j];
                    }
                }
                if (cellHeight > maxHeight) {
                    maxHeight = cellHeight;
                }
            }
            this.rowHeights[row] = maxHeight;
        }
        // The floor is applied after the tallest cell is found: cells of 20 and 25 with minHeight
        // 30 give 30.
        this.rowHeights[row] = Math.max(this.rowHeights[row], minHeight);
    }

    @Override
    public final int getHeight() {
        // rowHeights is null until the first insertCell, so an empty grid has height 0. Otherwise
        // the sum is only as current as the last ensureRowHeight for each row.
        if (this.rowHeights != null) {
            int n = 0;
            for (int i = 0; i < this.rowHeights.length; ++i) {
                n += this.rowHeights[i];
            }
            return n;
        }
        return 0;
    }

    /**
     * Returns a cursor on the first cell whose end offset is past n. With lengths 4, 3 and 5, n =
     * 4 gives cell 1, since 4 is not past 4 but 7 is. An n of 12 or more, or a grid without cells,
     * gives null.
     */
    public final TableCursor cursorContaining(final int n) {
        if (this.cells != null) {
            int n2 = 0;
            for (int i = 0; i < this.cells.size(); ++i) {
                n2 += ((TableCell) this.cells.elementAt(i)).getLength();
                if (n2 > n) {
                    return new TableCursor(this, i);
                }
            }
        }
        return null;
    }

    public final TableCursor cursorFrom(final int n) {
        return new TableCursor(this, n);
    }

    public final TableCell cellAt(final int index) {
        return (TableCell) this.cells.get(index);
    }

    /**
     * Binary search for the last row whose first cell is at or below n. With rows starting at 0, 3
     * and 5, n = 4 gives 1 and n = 5 gives 2. An n below row 0's start gives 0, and -1 comes only
     * when no rows exist yet.
     */
    public final int rowOfCell(final int n) {
        if (this.rowCellIndices == null) {
            return -1;
        }
        int i = 0;
        int j = this.rowCount - 1;
        while (j - i > 1) {
            final int n2 = (j + i) / 2;
            final int n3 = this.rowCellIndices[n2][0];
            if (n3 > n) {
                j = n2;
            }
            else {
                if (n3 >= n) {
                    return n2;
                }
                i = n2;
            }
            if (i >= j) {
                return i;
            }
        }
        if (this.rowCellIndices[j][0] <= n) {
            return j;
        }
        return i;
    }

    /**
     * Called before a cell goes in at n, so each group index at or after n moves up by one to
     * follow its cell.
     */
    private void notifyMergeListeners(final int n) {
        if (this.mergeGroups != null) {
            for (int size = this.mergeGroups.size(), i = 0; i < size; ++i) {
                ((MergeGroup) this.mergeGroups.get(i)).incrementFrom(n);
            }
        }
    }

    /**
     * Uses the cursor's next index, so after next returns the last cell of a row, the result is
     * already the following row.
     */
    public final int rowIndexOf(final TableCursor tableCursor) {
        return this.rowOfCell(tableCursor.index);
    }

    /**
     * Builds a new array and leaves the input unchanged; the rows after an inserted cell get their
     * indices this way.
     */
    private static int[] shiftedIndices(final int[] indices) {
        final int[] shifted = new int[indices.length];
        for (int i = 0; i < indices.length; ++i) {
            shifted[i] = indices[i] + 1;
        }
        return shifted;
    }

    public final void applyTableProperties(final TableShape tableShape) {
        // Each scratch array holds one row, so a row of more than 64 cells throws
        // ArrayIndexOutOfBoundsException. array and array2 hold the previous row's per-cell start
        // position and start column, and array3 and array4 collect the current row's.
        final int n = 64;
        int[] array = new int[n];
        int[] array2 = new int[n];
        int[] array3 = new int[n];
        int[] array4 = new int[n];
        // Running text offset over all cells in row order; each cell's properties are read at the
        // offset where its text begins.
        int n2 = 0;
        for (int i = 0; i < this.rowCellIndices.length; ++i) {
            int j = 0;
            // j is the running start position from summed widths, and n3 the running start column
            // from summed spans. k and n4 point at the previous-row cell each measure has reached,
            // and -1 means that measure can no longer be followed in this row.
            int n3 = 0;
            int k = 0;
            int n4 = 0;
            for (int l = 0; l < this.rowCellIndices[i].length; ++l) {
                final int n5 = this.rowCellIndices[i][l];
                final TableCell tableCell = (TableCell) this.cells.get(n5);
                final PropertySet propertyAlias = tableShape.getPropertyAlias(n2, XmlPropertyTag.TableCellProperties);
                n2 += tableCell.getLength();
                // Property 503 is read as a merge state; a cell without it neither starts nor
                // joins a group.
                final EnumValue2 enumValue2 = (EnumValue2) propertyAlias.getProperty(503);
                if (enumValue2 != null) {
                    if (enumValue2.getValue() == CellMergeState.SUBMERGED) {
                        // find the cell above this one in the previous row
                        int n6 = l;
                        // With positions lost, n4 is used if still valid, after checking that the
                        // cell it names starts at this column. With both lost, the cell at the
                        // same index l in the previous row is taken.
                        if (k == -1) {
                            if (n4 != -1) {
                                com.google.common.base.Preconditions.checkState(array2[n4] == n3);
                                n6 = n4;
                            }
                        }
                        else {
                            // Skips previous-row cells that start before this cell's position,
                            // stopping at one that starts at or after it, or at a start of zero or
                            // below.
                            while (j > array[k] && array[k] > 0) {
                                ++k;
                            }
                            n6 = k;
                        }
                        // Rows are handled top to bottom, so the cell above already carries its
                        // group when this cell joins it.
                        final int n7 = this.rowCellIndices[i - 1][n6];
                        final TableCell tableCell2 = (TableCell) this.cells.get(n7);
                        // A cell that is already merged must share the group of the cell above, or
                        // IllegalStateException is thrown.
                        com.google.common.base.Preconditions.checkState(!tableCell.isMerged() || tableCell.mergeInfo == tableCell2.mergeInfo);
                        if (tableCell.mergeInfo == null) {
                            tableCell.mergeInfo = tableCell2.mergeInfo;
                            tableCell.mergeInfo.addIndex(n5);
                        }
                    }
                    else if (enumValue2.getValue() == CellMergeState.FIRSTMERGED && tableCell.mergeInfo == null) {
                        // A FIRSTMERGED cell starts a new group with itself as the first member; a
                        // cell already in a group is left as it is.
                        MergeGroup mergeGroup;
                        if (this.mergeGroups != null) {
                            mergeGroup = new MergeGroup(this, n5);
                            this.mergeGroups.add(mergeGroup);
                        }
                        else {
                            this.mergeGroups = new Vector();
                            mergeGroup = new MergeGroup(this, n5);
                            this.mergeGroups.add(mergeGroup);
                        }
                        tableCell.mergeInfo = mergeGroup;
                    }
                }
                // The cell's start position is stored before its width is added, and once j is -1
                // each later cell in the row stores -1.
                array3[l] = j;
                if (j >= 0) {
                    final Width width = (Width) propertyAlias.getProperty(501);
                    // Only a Width of type 2 advances the position; any other value makes j and k
                    // -1 for the rest of the row. For example, widths 100 and 50 give starts 0,
                    // 100 and 150.
                    if (width != null && width.getType() == 2) {
                        j += width.getValue();
                        // k moves at most one previous-row cell per cell of this row, and only
                        // when this row's running position passes that cell's start.
                        if (k != -1 && j > array[k]) {
                            ++k;
                            if (array[k] == -1) {
                                k = -1;
                            }
                        }
                    }
                    else {
                        j = -1;
                        k = -1;
                    }
                }
                array4[l] = n3;
                if (n3 >= 0) {
                    final GridSpan gridSpan = (GridSpan) propertyAlias.getProperty(504);
                    // A missing span counts as one column, so two cells without spans and one with
                    // span 3 start at columns 0, 1 and 2 and end at 5.
                    n3 += ((gridSpan == null) ? 1 : gridSpan.getSpan());
                    if (n4 != -1 && n3 > array2[n4]) {
                        ++n4;
                        if (array2[n4] == -1) {
                            n4 = -1;
                        }
                    }
                }
            }
            // Swaps the arrays so this row becomes the previous row for the next pass. The reused
            // arrays keep old entries past the new row's length.
            final int[] array5 = array;
            array = array3;
            array3 = array5;
            final int[] array6 = array2;
            array2 = array4;
            array4 = array6;
        }
    }

    public final void insertCell(final TableCell tableCell) {
        com.google.common.base.Preconditions.checkState(this.insertPosition != -1);
        if (this.rowCellIndices != null) {
            if (!this.uniform) {
                // Joins the row holding insertPosition; when insertPosition is the first cell of a
                // later row, the new cell goes to the front of that row.
                int row = 0;
                if (this.insertPosition > 0) {
                    row = this.rowOfCell(this.insertPosition);
                }
                // Merge groups shift before the cell enters the Vector, and every later row's
                // indices then move up by one, so each stored index matches the Vector after the
                // insert.
                this.notifyMergeListeners(this.insertPosition);
                this.cells.add(this.insertPosition, tableCell);
                for (int r = row + 1; r < this.rowCount; ++r) {
                    this.rowCellIndices[r] = shiftedIndices(this.rowCellIndices[r]);
                }
                final int length = this.rowCellIndices[row].length;
                final int[] array = new int[length + 1];
                boolean inserted = false;
                // Rebuilds the row with one more slot: indices below insertPosition stay, the one
                // equal to it is followed by its shifted value, and larger ones move one slot
                // right and up by one. [0, 1, 2] with insertPosition 1 becomes [0, 1, 2, 3]; with
                // insertPosition 3 nothing matches, and 3 is appended.
                for (int i = 0; i < length; ++i) {
                    if (this.rowCellIndices[row][i] >= this.insertPosition) {
                        if (this.rowCellIndices[row][i] == this.insertPosition) {
                            array[i] = this.insertPosition;
                            array[i + 1] = this.rowCellIndices[row][i] + 1;
                            inserted = true;
                        }
                        else {
                            array[i + 1] = this.rowCellIndices[row][i] + 1;
                        }
                    }
                    else {
                        array[i] = this.rowCellIndices[row][i];
                    }
                }
                if (!inserted) {
                    array[length] = this.insertPosition;
                }
                tableCell.index = this.insertPosition;
                this.rowCellIndices[row] = array;
                ++this.insertPosition;
            }
            else {
                // The new row goes right after the row holding the preceding cell, or at 0 when
                // insertPosition is 0.
                int n = 0;
                if (this.insertPosition > 0) {
                    n = this.rowOfCell(this.insertPosition - 1) + 1;
                }
                final int[] array2 = { 0 };
                this.notifyMergeListeners(this.insertPosition);
                this.cells.add(this.insertPosition, tableCell);
                array2[0] = this.insertPosition;
                // Every per-row array grows by one. Rows before n keep their values, rows from n
                // on move down one with shifted indices, and every cached span comes out zero or
                // below, so it is recomputed.
                final int[][] array3 = new int[this.rowCount + 1][];
                final int[] array4 = new int[this.rowCount + 1];
                final int[] array5 = new int[this.rowCount + 1];
                final int[] array6 = new int[this.rowCount + 1];
                for (int j = 0; j < this.rowCount; ++j) {
                    if (j < n) {
                        array3[j] = this.rowCellIndices[j];
                        array4[j] = this.rowHeights[j];
                        array5[j] = this.rowWidths[j];
                        array6[j] = -1;
                    }
                    else if (j > n) {
                        array3[j + 1] = shiftedIndices(this.rowCellIndices[j]);
                        array4[j + 1] = this.rowHeights[j];
                        array5[j + 1] = this.rowWidths[j];
                        array6[j + 1] = -1;
                    }
                    else {
                        array3[j] = array2;
                        array3[j + 1] = shiftedIndices(this.rowCellIndices[j]);
                        array4[j + 1] = this.rowHeights[j];
                        array5[j + 1] = this.rowWidths[j];
                        array6[j] = -1;
                    }
                }
                // When the new row goes after the last one, the loop never reaches n, so the row
                // is placed here.
                if (n == this.rowCount) {
                    array3[n] = array2;
                }
                ++this.rowCount;
                this.rowCellIndices = array3;
                this.rowHeights = array4;
                this.rowWidths = array5;
                this.cachedSpans = array6;
                tableCell.index = this.insertPosition;
                ++this.insertPosition;
                // Later inserts join this new row until removeCell sets uniform again.
                this.uniform = false;
            }
        }
        else {
            // The first cell needs insertPosition 0 and creates a single row holding cell 0.
            com.google.common.base.Preconditions.checkState(this.insertPosition == 0);
            this.rowCellIndices = (int[][]) Array.newInstance(Integer.TYPE, 1, 1);
            this.rowHeights = new int[1];
            this.rowWidths = new int[1];
            this.cachedSpans = new int[1];
            this.cachedSpans[0] = -1;
            this.rowCount = 1;
            this.rowCellIndices[0][0] = 0;
            (this.cells = new Vector()).add(0, tableCell);
            ++this.insertPosition;
            this.uniform = false;
            tableCell.index = 0;
        }
    }

    /**
     * Removes no cell; it closes or splits the row at insertPosition. When the cells before
     * insertPosition make up the whole row, uniform is set so the next insertCell opens a new row.
     * Otherwise the row is cut there: [4, 5, 6, 7] with insertPosition 6 becomes [4, 5] and [6,
     * 7].
     */
    public final void removeCell() {
        if (this.insertPosition < 0) {
            return;
        }
        final int rowOfCell = this.rowOfCell(this.insertPosition);
        com.google.common.base.Preconditions.checkState(rowOfCell != -1);
        final int n = this.rowCellIndices[rowOfCell][0];
        final int n2 = this.insertPosition - n;
        // insertPosition must be past at least one cell of its row; at a row's first cell this
        // throws IllegalStateException.
        com.google.common.base.Preconditions.checkState(n2 > 0);
        if (n2 != this.rowCellIndices[rowOfCell].length) {
            // split the row at the insert position
            this.uniform = false;
            final int[][] array = new int[this.rowCount + 1][];
            final int[] array2 = new int[this.rowCount + 1];
            final int[] array3 = new int[this.rowCount + 1];
            final int[] array4 = new int[this.rowCount + 1];
            // The two halves of the split row lose their stored heights and widths, which become
            // 0, while the rows before and after keep theirs. All cached spans come out zero or
            // below.
            for (int i = 0; i < this.rowCount; ++i) {
                if (i < rowOfCell) {
                    array[i] = this.rowCellIndices[i];
                    array2[i] = this.rowHeights[i];
                    array3[i] = this.rowWidths[i];
                    array4[i] = -1;
                }
                else if (i == rowOfCell) {
                    array4[i] = -1;
                    final int[] array5 = new int[n2];
                    for (int j = 0; j < n2; ++j) {
                        array5[j] = this.rowCellIndices[rowOfCell][j];
                    }
                    array[i] = array5;
                    final int n3 = n2;
                    final int[] array6 = new int[this.rowCellIndices[rowOfCell].length - n2];
                    for (int k = 0; k < array6.length; ++k) {
                        array6[k] = this.rowCellIndices[rowOfCell][k + n3];
                    }
                    array[i + 1] = array6;
                }
                else {
                    array[i + 1] = this.rowCellIndices[i];
                    array2[i + 1] = this.rowHeights[i];
                    array3[i + 1] = this.rowWidths[i];
                    array4[i + 1] = -1;
                }
            }
            ++this.rowCount;
            this.rowCellIndices = array;
            this.rowHeights = array2;
            this.rowWidths = array3;
            this.cachedSpans = array4;
        }
        else {
            this.uniform = true;
        }
    }

    /**
     * Gives the first and last cell index of the row at the cursor's next index. With rows
     * starting at 0, 3 and 5 in 8 cells, a cursor at index 4 gives 3 and 4. In the last row, last
     * is the final cell, 7.
     */
    public final void getCellBounds(final TableCursor tableCursor, final IntHolder first, final IntHolder last) {
        final int rowIndexOf = this.rowIndexOf(tableCursor);
        final int n = this.rowCellIndices[rowIndexOf][0];
        int value;
        if (rowIndexOf != this.rowCount - 1) {
            value = this.rowCellIndices[rowIndexOf + 1][0] - 1;
        }
        else {
            value = this.cells.size() - 1;
        }
        first.value = n;
        last.value = value;
    }

    /**
     * The -1 set at construction triggers one full sum over the cells; after that the cached value
     * is returned as TableCursor.set keeps it.
     */
    @Override
    public final int getLength() {
        if (this.cachedLength < 0) {
            this.cachedLength = 0;
            if (this.cells != null) {
                for (int i = 0; i < this.cells.size(); ++i) {
                    this.cachedLength += ((TableCell) this.cells.get(i)).getLength();
                }
            }
        }
        return this.cachedLength;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName()).append("(childs:");
        for (int i = 0; i < this.rowCount; ++i) {
            sb.append("row ").append(i).append(" :[");
            for (int j = 0; j < this.rowCellIndices[i].length; ++j) {
                sb.append("{");
                sb.append(((TableCell) this.cells.get(this.rowCellIndices[i][j])).toString());
                sb.append("}");
                sb.append("\n");
            }
            sb.append("]");
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * Returns null when n is at or past the total length, as cursorContaining does.
     */
    @Override
    public final BidiIterator cursorAt(final int n) {
        return this.cursorContaining(n);
    }
}
