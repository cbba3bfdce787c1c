/*
 * A laid-out table cell: a LayoutTree whose content lays out through CellLayout, padded by four
 * margins and optionally given a fixed width or height. TableLayout and CellIterator write index
 * as the cell's position in the table's cell list. applyMergeProperties sets mergeGroup to link
 * the cells that form one merged block.
 */
package com.lanrobex.office.powerpoint.view.layout2;

import java.util.ListIterator;

public final class TableCell extends LayoutTree
{
  int index;
  /**
   * A value of zero or below (default -1) means the height is measured from content.
   */
  int fixedHeight = -1;
  /**
   * Shared by every cell of one merged block; null when the cell is not merged.
   */
  protected MergeGroup mergeGroup = null;
  private int fixedWidth = -1;
  private int leftWeight = 1;
  private int leftMargin = 0;
  private int rightWeight = 1;
  private int rightMargin = 0;
  private int topWeight = 1;
  private int topMargin = 0;
  private int bottomWeight = 1;
  private int bottomMargin = 0;

  @Override
  public final int getWidth()
  {
    // A fixed width of zero or below falls back to the content width plus the left and right
    // margins.
    if (this.fixedWidth <= 0)
      return super.getWidth() + this.leftMargin + this.rightMargin;
    return this.fixedWidth;
  }

  @Override
  protected final MainLayout createCursor(ListIterator iterator, LayoutBlock block, ListIterator otherIterator, int start, int end)
  {
    return new CellLayout(this, iterator, block, otherIterator, start, end);
  }

  public final void setBottomMargin(float margin)
  {
    // Adds 0.5 and truncates, so non-negative margins round to nearest: 2.5 gives 3 and 2.4 gives
    // 2.
    this.bottomMargin = (int)(margin + 0.5D);
  }

  @Override
  public final int getHeight()
  {
    // Same rule as getWidth, with the top and bottom margins.
    if (this.fixedHeight <= 0)
      return super.getHeight() + this.topMargin + this.bottomMargin;
    return this.fixedHeight;
  }

  public final void setLeftMargin(float margin)
  {
    this.leftMargin = (int)(margin + 0.5D);
  }

  public final void setFixedWidth(int fixedWidth)
  {
    this.fixedWidth = fixedWidth;
  }

  public final void setRightMargin(float margin)
  {
    this.rightMargin = (int)(margin + 0.5D);
  }

  public final void setTopMargin(float margin)
  {
    this.topMargin = (int)(margin + 0.5D);
  }

  public final boolean isMerged()
  {
    return this.mergeGroup != null;
  }

  public final int getMergeStart()
  {
    // Returns -1 for an unmerged cell; otherwise the lowest cell index in its group.
    if (this.mergeGroup == null)
      return -1;
    return this.mergeGroup.getFirst();
  }

  public final int getMergeEnd()
  {
    if (this.mergeGroup == null)
      return -1;
    return this.mergeGroup.getLast();
  }

  public final int getFixedWidth()
  {
    return this.fixedWidth;
  }
}
