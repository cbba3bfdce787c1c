/*
 * Lays out a table as a flat Vector of TableCell objects grouped into rows by rowCells. Each row
 * lists its cell indices, and rows follow one another in cell order, which findRow's binary search
 * relies on. addCell inserts at cursor, either into the open row or as a new row, and removeCell
 * splits the row holding the cursor. Both keep rowCells in step with the per-row caches rowLengths
 * (heights), rowWidths and rowSums (text lengths), where -1 or less marks an entry to recompute.
 * applyMergeProperties reads properties from a TableStyleModel to build MergeGroup links between
 * vertically merged cells.
 */
package com.lanrobex.office.powerpoint.view.layout2;

import com.common.util.debug.Assertions;
import com.lanrobex.office.powerpoint.layout.RangeInfo;
import com.lanrobex.office.powerpoint.properties.ElementProperties;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.IntValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.properties.types.ElementPropertiesType;
import com.lanrobex.office.powerpoint.properties.types.MergeType;
import com.lanrobex.office.powerpoint.text.element.TableStyleModel;

import java.lang.reflect.Array;
import java.util.Vector;

public final class TableLayout extends LayoutNode
{
  protected Vector cells;
  protected Vector mergeGroups;
  /**
   * True when the row being filled is closed, so the next addCell starts a new row.
   */
  protected boolean complete;
  /**
   * Index in cells where the next addCell inserts; it advances by one per added cell.
   */
  protected int cursor;
  /**
   * For each row, the indices of its cells in cells; a row's first entry is its lowest index.
   */
  int[][] rowCells;
  int rowCount;
  /**
   * Height of each row as set by updateRowLength; getHeight sums these.
   */
  private int[] rowLengths;
  private int[] rowWidths;
  /**
   * Text length of each row; entries of zero or below are recomputed by computeOffset.
   */
  int[] rowSums;
  private int cachedWidth = -1;
  /**
   * Sum of all cell lengths, -1 until getLength computes it; addLength shifts it by a delta.
   */
  int cachedLength = -1;

  public TableLayout()
  {
    this.complete = true;
    this.cursor = 0;
  }

  // Text offset of the cell at the given index; caches the text length of each row passed.
  static int computeOffset(TableLayout table, int cellIndex)
  {
    // Sums whole rows whose first cell is at or before cellIndex, then adds the cells before
    // cellIndex in the last such row. Example: rows starting at cells 0 and 2, with lengths 4, 6
    // and 3, 2: cell 3 gets 4 + 6 + 3 = 13.
    int offset = 0;
    if (table.cells != null)
    {
      int size = table.cells.size();
      int sum = 0;
      int row = 1;
      while ((row < table.rowCount) && (table.rowCells[row][0] <= cellIndex))
      {
        int prevRow = row - 1;
        Assertions.assertState(prevRow >= 0);
        Assertions.assertState(prevRow < table.rowCount);
        int rowSum = table.rowSums[prevRow];
        if (rowSum <= 0)
        {
          if ((prevRow >= 0) && (prevRow <= table.rowCount))
          {
            int start = table.rowCells[prevRow][0];
            int end;
            if (prevRow >= table.rowCount - 1)
              end = table.cells.size();
            else
              end = table.rowCells[prevRow + 1][0];
            int total = 0;
            while (start < end)
            {
              total += ((TableCell)table.cells.elementAt(start)).getLength();
              start++;
            }
            table.rowSums[prevRow] = total;
          }
          rowSum = table.rowSums[prevRow];
        }
        row++;
        sum += rowSum;
      }
      int start = table.rowCells[row - 1][0];
      int end;
      if (cellIndex < size)
        end = cellIndex;
      else
        end = size;
      // An index past the end is clamped, giving the offset of the end of the table.
      offset = sum;
      for (int index = start; index < end; index++)
        offset += ((TableCell)table.cells.get(index)).getLength();
    }
    return offset;
  }

  /**
   * Keeps the cached table length in step when CellIterator.set swaps a cell of another length.
   */
  static int addLength(TableLayout table, int delta)
  {
    int length = table.cachedLength + delta;
    table.cachedLength = length;
    return length;
  }

  /**
   * Run before a cell is inserted at cellIndex, so every group index at or above it moves up by
   * one and still names the same cell.
   */
  private void notifyMergeGroups(int cellIndex)
  {
    if (this.mergeGroups != null)
    {
      int size = this.mergeGroups.size();
      for (int index = 0; index < size; index++)
        ((MergeGroup)this.mergeGroups.get(index)).shiftIndices(cellIndex);
    }
  }

  @Override
  public final int getWidth()
  {
    // Width is the widest row; a row width of -1 is recomputed through updateRowWidth first.
    if (this.cachedWidth == -1)
    {
      int max = 0;
      for (int row = 0; row < this.rowCount; row++)
      {
        Assertions.checkIndex(row, this.rowCount);
        int width = this.rowWidths[row];
        if (width == -1)
        {
          updateRowWidth(row);
          width = this.rowWidths[row];
        }
        max = Math.max(max, width);
      }
      this.cachedWidth = max;
    }
    return this.cachedWidth;
  }

  public final int getRowIndex(CellIterator iterator)
  {
    return findRow(iterator.cellIndex);
  }

  @Override
  public final LayoutCursor getCursor(int position)
  {
    return iteratorAt(position);
  }

  public final void updateRowLength(int row, int minLength)
  {
    if ((row >= 0) && (row <= this.rowCount))
    {
      int max = 0;
      for (int column = 0; column < this.rowCells[row].length; column++)
      {
        int cellIndex = this.rowCells[row][column];
        TableCell cell = (TableCell)this.cells.get(cellIndex);
        int height;
        // Example: a cell merged over rows 0 and 1 with height 50, where row 0 is 20 high, adds 30
        // to row 1 and nothing to row 0.
        if (cell.isMerged())
        {
          // a merged cell counts only in the last row it spans, minus the rows above
          if (cell.mergeGroup.getLast() != cellIndex)
            continue;
          int first = cell.mergeGroup.getFirst();
          height = ((TableCell)this.cells.get(first)).getHeight();
          for (int r = findRow(first); r < row; r++)
            height -= this.rowLengths[r];
        }
        else
        {
          height = cell.getHeight();
        }
        if (height > max)
          max = height;
      }
      this.rowLengths[row] = max;
    }
    // Raises the stored height to at least minLength.
    this.rowLengths[row] = Math.max(this.rowLengths[row], minLength);
  }

  public final void applyMergeProperties(TableStyleModel styleModel)
  {
    // x offsets and grid columns of the cells of the previous and the current row
    int[] prevOffsets = new int[64];
    int[] prevColumns = new int[64];
    int[] offsets = new int[64];
    int[] columns = new int[64];
    int row = 0;
    int rowPosition = 0;
    // Runs over all rows in order; position tracks the text position of each cell so its
    // properties are read where it starts.
    while (row < this.rowCells.length)
    {
      int offset = 0;
      int column = 0;
      int prevColumnIndex = 0;
      int cellInRow = 0;
      int position = rowPosition;
      int prevOffsetIndex = 0;
      while (cellInRow < this.rowCells[row].length)
      {
        int cellIndex = this.rowCells[row][cellInRow];
        TableCell cell = (TableCell)this.cells.get(cellIndex);
        ElementProperties properties = styleModel.getPropertyAt(position, ElementPropertiesType.TableCellProperties);
        int cellLength = cell.getLength();
        EnumProperty merge = (EnumProperty)properties.getProperty(503);
        if (merge != null)
        {
          if (merge.getValue() != MergeType.SUBMERGED)
          {
            // A first-merged cell opens a new group unless it already has one.
            if ((merge.getValue() == MergeType.FIRSTMERGED) && (cell.mergeGroup == null))
            {
              MergeGroup group;
              if (this.mergeGroups != null)
              {
                group = new MergeGroup(this, cellIndex);
                this.mergeGroups.add(group);
              }
              else
              {
                this.mergeGroups = new Vector();
                group = new MergeGroup(this, cellIndex);
                this.mergeGroups.add(group);
              }
              cell.mergeGroup = group;
            }
          }
          else
          {
            // find the cell above in the previous row
            int above = prevOffsetIndex;
            if (prevOffsetIndex == -1)
            {
              if (prevColumnIndex != -1)
              {
                Assertions.check(prevColumns[prevColumnIndex] == column);
                above = prevColumnIndex;
              }
              else
              {
                above = cellInRow;
              }
            }
            else
            {
              // Moves to the first cell of the previous row whose offset is not left of this
              // cell's, stopping at an entry of zero or below.
              while ((offset > prevOffsets[above]) && (prevOffsets[above] > 0))
                above++;
              prevOffsetIndex = above;
            }
            TableCell aboveCell = (TableCell)this.cells.get(this.rowCells[row - 1][above]);
            // A cell already in a group must share the group of the cell above.
            Assertions.check(!(cell.isMerged() && (cell.mergeGroup != aboveCell.mergeGroup)));
            if (cell.mergeGroup == null)
            {
              cell.mergeGroup = aboveCell.mergeGroup;
              cell.mergeGroup.addCell(cellIndex);
            }
          }
        }
        offsets[cellInRow] = offset;
        int nextOffset = offset;
        // An offset of -1 means it is unknown: once a cell lacks a width of type 2, the rest of
        // the row has no offsets and matching by offset stops.
        if (offset >= 0)
        {
          WidthValue width = (WidthValue)properties.getProperty(501);
          if ((width != null) && (width.getType() == 2))
          {
            nextOffset = offset + width.getValue();
            if ((prevOffsetIndex != -1) && (nextOffset > prevOffsets[prevOffsetIndex]))
            {
              prevOffsetIndex++;
              if (prevOffsets[prevOffsetIndex] == -1)
                prevOffsetIndex = -1;
            }
          }
          else
          {
            nextOffset = -1;
            prevOffsetIndex = -1;
          }
        }
        columns[cellInRow] = column;
        if (column >= 0)
        {
          // A missing span counts as one grid column.
          Property span = properties.getProperty(504);
          int spanCount;
          if (span == null)
            spanCount = 1;
          else
            spanCount = ((IntValue)span).getValue();
          column += spanCount;
          if ((prevColumnIndex != -1) && (column > prevColumns[prevColumnIndex]))
          {
            prevColumnIndex++;
            if (prevColumns[prevColumnIndex] == -1)
              prevColumnIndex = -1;
          }
        }
        cellInRow++;
        position += cellLength;
        offset = nextOffset;
      }
      row++;
      rowPosition = position;
      // the current row becomes the previous one; the old arrays are reused
      int[] swap = columns;
      columns = prevColumns;
      prevColumns = swap;
      swap = offsets;
      offsets = prevOffsets;
      prevOffsets = swap;
    }
  }

  public final void getRowBounds(CellIterator iterator, RangeInfo start, RangeInfo end)
  {
    // Writes the first and last cell index of the iterator's row; the last row ends at the last
    // cell of the table.
    int row = getRowIndex(iterator);
    int first = this.rowCells[row][0];
    int last;
    if (row != this.rowCount - 1)
      last = this.rowCells[row + 1][0] - 1;
    else
      last = this.cells.size() - 1;
    start.value = first;
    end.value = last;
  }

  public final void addCell(TableCell cell)
  {
    boolean inserted = false;
    Assertions.check(this.cursor != -1);
    // With no rows yet, the code at the end creates a one-row table; the cursor must be 0 there.
    if (this.rowCells != null)
    {
      if (!this.complete)
      {
        // insert into the current row
        int row;
        if (this.cursor > 0)
          row = findRow(this.cursor);
        else
          row = 0;
        // Group indices are shifted before insertion so they keep pointing at the same cells.
        notifyMergeGroups(this.cursor);
        this.cells.add(this.cursor, cell);
        int length = this.rowCells[row].length;
        int[] newRow = new int[length + 1];
        // Copies the row with indices at or above cursor raised by one and puts cursor in its
        // slot. Example: row [3, 4, 5] with cursor 4 becomes [3, 4, 5, 6].
        for (int column = 0; column < length; column++)
        {
          if (this.rowCells[row][column] >= this.cursor)
          {
            if (this.rowCells[row][column] != this.cursor)
            {
              newRow[column + 1] = this.rowCells[row][column] + 1;
            }
            else
            {
              newRow[column] = this.cursor;
              newRow[column + 1] = this.rowCells[row][column] + 1;
              inserted = true;
            }
          }
          else
          {
            newRow[column] = this.rowCells[row][column];
          }
        }
        // When the cursor lies past every index of the row, it is added at the end.
        if (!inserted)
          newRow[length] = this.cursor;
        cell.index = this.cursor;
        this.rowCells[row] = newRow;
        this.cursor += 1;
        return;
      }
      // the current row is complete: start a new row with this cell
      int newRowIndex;
      // The new row goes right after the row holding the cell before the cursor.
      if (this.cursor <= 0)
        newRowIndex = 0;
      else
        newRowIndex = findRow(this.cursor - 1) + 1;
      int[] newRow = new int[1];
      notifyMergeGroups(this.cursor);
      this.cells.add(this.cursor, cell);
      newRow[0] = this.cursor;
      // Copies the row arrays with one slot opened at newRowIndex; every row sum is reset to -1
      // because the text positions after the insert change.
      int[][] newRowCells = new int[this.rowCount + 1][];
      int[] newRowLengths = new int[this.rowCount + 1];
      int[] newRowWidths = new int[this.rowCount + 1];
      int[] newRowSums = new int[this.rowCount + 1];
      for (int row = 0; row < this.rowCount; row++)
      {
        if (row >= newRowIndex)
        {
          if (row <= newRowIndex)
          {
            newRowCells[row] = newRow;
            newRowCells[row + 1] = this.rowCells[row];
            newRowSums[row] = -1;
          }
          else
          {
            newRowCells[row + 1] = this.rowCells[row];
            newRowLengths[row + 1] = this.rowLengths[row];
            newRowWidths[row + 1] = this.rowWidths[row];
            newRowSums[row + 1] = -1;
          }
        }
        else
        {
          newRowCells[row] = this.rowCells[row];
          newRowLengths[row] = this.rowLengths[row];
          newRowWidths[row] = this.rowWidths[row];
          newRowSums[row] = -1;
        }
      }
      // When the new row is the last one, the loop never reached its slot, so it is filled here.
      if (newRowIndex == this.rowCount)
        newRowCells[newRowIndex] = newRow;
      this.rowCount += 1;
      this.rowCells = newRowCells;
      this.rowLengths = newRowLengths;
      this.rowWidths = newRowWidths;
      this.rowSums = newRowSums;
      cell.index = this.cursor;
      this.cursor += 1;
      // The new row stays open, so following cells join it until removeCell closes it.
      this.complete = false;
      return;
    }
    Assertions.check(this.cursor == 0);
    // A 1 by 1 int matrix holding row 0 with cell 0.
    this.rowCells = ((int[][])Array.newInstance(Integer.TYPE, 1, 1));
    this.rowLengths = new int[1];
    this.rowWidths = new int[1];
    this.rowSums = new int[1];
    this.rowSums[0] = -1;
    this.rowCount = 1;
    this.rowCells[0][0] = 0;
    this.cells = new Vector();
    this.cells.add(0, cell);
    this.cursor += 1;
    this.complete = false;
    cell.index = 0;
  }

  @Override
  public final int getHeight()
  {
    int total = 0;
    // Returns 0 while the table has no rows.
    if (this.rowLengths != null)
    {
      for (int row = 0; row < this.rowLengths.length; row++)
        total += this.rowLengths[row];
    }
    return total;
  }

  public final void updateRowWidth(int row)
  {
    int total = 0;
    if ((row >= 0) && (row <= this.rowCount))
    {
      int start = this.rowCells[row][0];
      int end;
      if (row < this.rowCount - 1)
        end = this.rowCells[row + 1][0];
      else
        end = this.cells.size();
      while (start < end)
      {
        TableCell cell = (TableCell)this.cells.elementAt(start);
        TableCell measured = cell;
        // A merged cell contributes the width of its group's first cell.
        if (cell.isMerged())
          measured = (TableCell)this.cells.elementAt(cell.mergeGroup.getFirst());
        total += measured.getWidth();
        start++;
      }
      this.rowWidths[row] = total;
    }
  }

  @Override
  public final int getLength()
  {
    // Computed once from the cells; later changes come in through addLength.
    if (this.cachedLength < 0)
    {
      this.cachedLength = 0;
      if (this.cells != null)
        for (int index = 0; index < this.cells.size(); index++)
          this.cachedLength = ((TableCell)this.cells.get(index)).getLength() + this.cachedLength;
    }
    return this.cachedLength;
  }

  public final void invalidateRow(int row)
  {
    if ((row >= 0) && (row <= this.rowCount))
    {
      this.rowWidths[row] = -1;
      this.cachedWidth = -1;
    }
  }

  public final int getRowLength(int row)
  {
    Assertions.checkIndex(row, this.rowCount);
    return this.rowLengths[row];
  }

  // Splits the row that holds the cursor so that the cursor cell starts a new row.
  public final void removeCell()
  {
    if (this.cursor >= 0)
    {
      int splitRow = findRow(this.cursor);
      Assertions.check(splitRow != -1);
      int start = this.rowCells[splitRow][0];
      // Number of cells in the row before the cursor; it must be above zero, so the cursor cannot
      // be the row's first cell.
      int headCount = this.cursor - start;
      Assertions.check(headCount > 0);
      // When the cursor is just past the row's last cell, the row is closed instead of split.
      if (headCount == this.rowCells[splitRow].length)
      {
        this.complete = true;
        return;
      }
      this.complete = false;
      int[][] newRowCells = new int[this.rowCount + 1][];
      int[] newRowLengths = new int[this.rowCount + 1];
      int[] newRowWidths = new int[this.rowCount + 1];
      int[] newRowSums = new int[this.rowCount + 1];
      for (int row = 0; row < this.rowCount; row++)
      {
        if (row < splitRow)
        {
          newRowCells[row] = this.rowCells[row];
          newRowLengths[row] = this.rowLengths[row];
          newRowWidths[row] = this.rowWidths[row];
          newRowSums[row] = -1;
        }
        else if (row == splitRow)
        {
          newRowSums[row] = -1;
          // Example: row [3, 4, 5, 6] with cursor 5 becomes [3, 4] and [5, 6].
          int[] head = new int[headCount];
          for (int column = 0; column < headCount; column++)
            head[column] = this.rowCells[splitRow][column];
          newRowCells[row] = head;
          int tailCount = this.rowCells[splitRow].length - headCount;
          int[] tail = new int[tailCount];
          for (int column = 0; column < tailCount; column++)
            tail[column] = this.rowCells[splitRow][column + headCount];
          newRowCells[row + 1] = tail;
        }
        else
        {
          newRowCells[row + 1] = this.rowCells[row];
          newRowLengths[row + 1] = this.rowLengths[row];
          newRowWidths[row + 1] = this.rowWidths[row];
          newRowSums[row + 1] = -1;
        }
      }
      this.rowCount += 1;
      this.rowCells = newRowCells;
      this.rowLengths = newRowLengths;
      this.rowWidths = newRowWidths;
      this.rowSums = newRowSums;
    }
  }

  public final CellIterator iteratorAt(int position)
  {
    if (this.cells != null)
    {
      // Returns an iterator at the first cell whose running length exceeds position. Example:
      // lengths 4 and 6 place position 4 on cell 1; position 10 or more, or an empty table, gives
      // null.
      int total = 0;
      for (int index = 0; index < this.cells.size(); index++)
      {
        total = ((TableCell)this.cells.elementAt(index)).getLength() + total;
        if (total > position)
          return new CellIterator(this, index);
      }
    }
    return null;
  }

  public final CellIterator listIterator(int index)
  {
    return new CellIterator(this, index);
  }

  public final TableCell getCell(int index)
  {
    return (TableCell)this.cells.get(index);
  }

  public final int findRow(int cellIndex)
  {
    // Binary search on each row's first index. Example: rows starting at 0, 2 and 5 put cell 3 in
    // row 1; with no rows the result is -1.
    if (this.rowCells != null)
    {
      int high = this.rowCount - 1;
      int low = 0;
      while (high - low > 1)
      {
        int middle = (high + low) / 2;
        int first = this.rowCells[middle][0];
        if (first > cellIndex)
        {
          high = middle;
        }
        else
        {
          low = middle;
          if (first >= cellIndex)
            return middle;
        }
        if (low >= high)
          return low;
      }
      if (this.rowCells[high][0] <= cellIndex)
        return high;
      return low;
    }
    return -1;
  }

  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append(getClass().getSimpleName()).append("(childs:");
    for (int row = 0; row < this.rowCount; row++)
    {
      builder.append("row ").append(row).append(" :[");
      for (int column = 0; column < this.rowCells[row].length; column++)
      {
        builder.append("{");
        builder.append(((TableCell)this.cells.get(this.rowCells[row][column])).toString());
        builder.append("}");
        builder.append("\n");
      }
      builder.append("]");
      builder.append("\n");
    }
    return builder.toString();
  }
}
