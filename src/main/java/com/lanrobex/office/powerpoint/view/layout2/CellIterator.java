/*
 * Walks the cells of a TableLayout in order as a list cursor while keeping the running text offset
 * of the cell it is on. The constructor places an inner list iterator at a cell index and seeds
 * offset from TableLayout.computeOffset. nextCell, previousCell and currentCell then move or
 * re-read under the table's lock, updating offset, cellLength and pendingLength. After next(),
 * offset is the start of the returned cell and pendingLength holds its length, which is added on
 * the following move. set needs a cell returned first; it replaces that cell in place and corrects
 * the table's cached length.
 */
package com.lanrobex.office.powerpoint.view.layout2;

import com.common.util.debug.Assertions;

import java.util.ListIterator;

public final class CellIterator
  implements LayoutCursor
{
  /**
   * Index of the cell the next call to next() returns; previous() steps it back first.
   */
  protected int cellIndex;
  protected int pendingLength;
  protected int cellLength;
  protected int offset;
  final TableLayout table;
  private ListIterator listIter;
  /**
   * Index of the cell most recently returned, -1 until one is returned; set and invalidate act on
   * it.
   */
  private int lastIndex;
  // 0: no cell returned yet, 1: after next(), 2: after previous() or currentCell()
  private int state;

  protected CellIterator(TableLayout table, int cellIndex)
  {
    this.table = table;
    this.state = 0;
    this.lastIndex = -1;
    synchronized (table)
    {
      this.cellIndex = cellIndex;
      this.listIter = table.cells.listIterator(cellIndex);
      this.offset = TableLayout.computeOffset(table, cellIndex);
      this.state = 0;
      this.pendingLength = 0;
    }
  }

  private LayoutNode previousCell()
  {
    TableCell cell;
    synchronized (this.table)
    {
      cell = (TableCell)this.listIter.previous();
      this.cellIndex -= 1;
      cell.index = this.cellIndex;
      this.lastIndex = this.cellIndex;
      // Settle the length left pending by next() before stepping back. Example: with lengths 3 and
      // 5, two next() calls leave offset 3 with 5 pending; previous() returns the second cell
      // again and gives 3 + 5 - 5 = 3.
      this.offset += this.pendingLength;
      int length = cell.getLength();
      this.cellLength = length;
      this.pendingLength = length;
      this.offset -= this.pendingLength;
      // Offset already points at the start of the returned cell, so nothing stays pending.
      this.pendingLength = 0;
      this.state = 2;
    }
    return cell;
  }

  public final LayoutNode nextCell()
  {
    TableCell cell;
    synchronized (this.table)
    {
      cell = (TableCell)this.listIter.next();
      cell.index = this.cellIndex;
      this.lastIndex = this.cellIndex;
      this.cellIndex += 1;
      // Adds the length of the cell returned before, so offset becomes the start of this cell.
      this.offset += this.pendingLength;
      int length = cell.getLength();
      this.cellLength = length;
      this.pendingLength = length;
      this.state = 1;
    }
    return cell;
  }

  @Override
  public final void invalidate(int changed)
  {
    // Marks stale the cached width of the row holding the last returned cell, and with it the
    // table width, when changed is nonzero.
    int row = this.table.findRow(this.lastIndex);
    if ((row >= 0) && (changed != 0))
      this.table.invalidateRow(row);
  }

  @Override
  public final void add(Object object)
  {
    throw new UnsupportedOperationException();
  }

  public final LayoutNode currentCell()
  {
    TableCell cell;
    synchronized (this.table)
    {
      // After next(), this moves offset past the cell just returned, so it and the cell fetched
      // below both belong to cellIndex, the cell next() would return, without advancing the list
      // iterator.
      this.offset += this.pendingLength;
      this.pendingLength = 0;
      cell = (TableCell)this.table.cells.get(this.cellIndex);
      cell.index = this.cellIndex;
      this.lastIndex = this.cellIndex;
      this.state = 2;
    }
    return cell;
  }

  public final int getOffset()
  {
    return this.offset;
  }

  @Override
  public final boolean hasNext()
  {
    return this.listIter.hasNext();
  }

  @Override
  public final boolean hasPrevious()
  {
    return this.listIter.hasPrevious();
  }

  @Override
  public final Object next()
  {
    return nextCell();
  }

  @Override
  public final int nextIndex()
  {
    // Follows the ListIterator contract through cellIndex rather than the inner iterator.
    return this.cellIndex;
  }

  @Override
  public final Object previous()
  {
    return previousCell();
  }

  @Override
  public final int previousIndex()
  {
    return this.cellIndex - 1;
  }

  @Override
  public final void remove()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void set(Object object)
  {
    LayoutNode node = (LayoutNode)object;
    synchronized (this.table)
    {
      // Requires a cell returned first. Only after next() does the length difference update offset;
      // the table's cached length is always updated.
      Assertions.check(this.state != 0);
      TableCell previousCell = (TableCell)this.table.cells.get(this.lastIndex);
      // Example: replacing a cell of length 4 with a node of length 6 gives delta 2.
      int delta = node.getLength() - previousCell.getLength();
      if (this.state == 1)
        this.offset += delta;
      TableLayout.addLength(this.table, delta);
      this.table.cells.set(this.lastIndex, (TableCell)node);
    }
  }
}
