/*
 * Holds the measured geometry of one laid-out line: width, height, baseline offset, text length,
 * the lengthWithoutSpaces and widthLastSpaces values, and an optional bullet. Callers fill it
 * through the setters after measuring it and read it back through the getters. It offers no cursor
 * into its content, and toString lists every field for debugging.
 */
package com.lanrobex.office.powerpoint.view.layout2;

public final class LineMetrics extends LayoutNode
{
  protected int baselineOffset;
  protected int width;
  protected int height;
  /**
   * Text length of the line, returned by getLength as the node's length.
   */
  protected int length;
  protected int lengthWithoutSpaces;
  protected int widthLastSpaces;
  /**
   * Bullet attached to the line; may be null, which toString prints as "null".
   */
  protected Bullet listItemInfo;

  @Override
  public final int getWidth()
  {
    return this.width;
  }

  @Override
  public final LayoutCursor getCursor(int position)
  {
    // A line gives no cursor; callers receive null and must handle it.
    return null;
  }

  public final void setListItemInfo(Bullet listItemInfo)
  {
    this.listItemInfo = listItemInfo;
  }

  @Override
  public final int getHeight()
  {
    return this.height;
  }

  public final void setBaselineOffset(int baselineOffset)
  {
    this.baselineOffset = baselineOffset;
  }

  @Override
  public final int getLength()
  {
    return this.length;
  }

  public final void setWidth(int width)
  {
    this.width = width;
  }

  public final int getBaselineOffset()
  {
    return this.baselineOffset;
  }

  public final void setHeight(int height)
  {
    this.height = height;
  }

  public final int getLengthWithoutSpaces()
  {
    return this.lengthWithoutSpaces;
  }

  public final void setLength(int length)
  {
    this.length = length;
  }

  public final Bullet getListItemInfo()
  {
    return this.listItemInfo;
  }

  public final void setLengthWithoutSpaces(int lengthWithoutSpaces)
  {
    this.lengthWithoutSpaces = lengthWithoutSpaces;
  }

  public final void setWidthLastSpaces(int widthLastSpaces)
  {
    this.widthLastSpaces = widthLastSpaces;
  }

  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder();
    // Output takes the form "LineMetrics attributes[(length=..)...]", one parenthesised pair per
    // field.
    builder.append(getClass().getSimpleName() + " attributes").append('[');
    builder.append("(length=" + this.length + ")");
    builder.append("(lengthWithouSpaces=" + this.lengthWithoutSpaces + ")");
    builder.append("(width=" + this.width + ")");
    builder.append("(widthLastSpaces=" + this.widthLastSpaces + ")");
    builder.append("(height=" + this.height + ")");
    builder.append("(baselineOffset=" + this.baselineOffset + ")");
    // The returned builder is the same object as builder, so appending the bullet through it adds
    // to the same output.
    StringBuilder infoBuilder = builder.append("(_listItemInfo=");
    String info;
    if (this.listItemInfo == null)
      info = "null";
    else
      info = this.listItemInfo.toString();
    infoBuilder.append(info).append(")");
    builder.append(']');
    return builder.toString();
  }
}
