/*
 * Records the cell indices of a TableLayout that form one merged block, kept in a Vector. The
 * group starts with the cell that opens the merge. addCell places later indices in ascending
 * position found by findInsertIndex. shiftIndices raises the indices at or after an insertion
 * point when TableLayout inserts a cell, and getFirst and getLast give the ends of the block.
 */
package com.lanrobex.office.powerpoint.view.layout2;

import java.util.Vector;

public final class MergeGroup
{
  protected Vector cellIndices;
  final TableLayout table;

  public MergeGroup(TableLayout table, int cellIndex)
  {
    this.table = table;
    this.cellIndices = new Vector();
    this.cellIndices.add(Integer.valueOf(cellIndex));
  }

  // Position of the first index not below the given one, or -1 if all are below.
  private int findInsertIndex(int cellIndex)
  {
    int size = this.cellIndices.size();
    int low = 0;
    int high = size - 1;
    while (high - low > 1)
    {
      int middle = (high + low) / 2;
      int value = (Integer)this.cellIndices.get(middle);
      if (value > cellIndex)
      {
        high = middle;
      }
      else
      {
        low = middle;
        if (value >= cellIndex)
          return middle;
      }
      if (low >= high)
      {
        if (((Integer)this.cellIndices.get(low)).intValue() < cellIndex)
          return low + 1;
        return low;
      }
    }
    if (((Integer)this.cellIndices.get(low)).intValue() < cellIndex)
    {
      if (((Integer)this.cellIndices.get(high)).intValue() < cellIndex)
        return -1;
      return high;
    }
    return low;
  }

  public final int getFirst()
  {
    return (Integer)this.cellIndices.get(0);
  }

  public final void addCell(int cellIndex)
  {
    int index = findInsertIndex(cellIndex);
    if (index != -1)
    {
      this.cellIndices.insertElementAt(cellIndex, index);
      return;
    }
    // -1 means every stored index is below cellIndex, so the new one goes at the end.
    this.cellIndices.add(Integer.valueOf(cellIndex));
  }

  public final int getLast()
  {
    return (Integer)this.cellIndices.get(this.cellIndices.size() - 1);
  }

  protected final void shiftIndices(int cellIndex)
  {
    // Example: [2, 5, 9] with an insertion at 5 finds position 1 and becomes [2, 6, 10].
    int index = findInsertIndex(cellIndex);
    if (index != -1)
    {
      int size = this.cellIndices.size();
      for (int position = index; position < size; position++)
      {
        int value = (Integer)this.cellIndices.get(position);
        this.cellIndices.set(position, value + 1);
      }
    }
  }
}
