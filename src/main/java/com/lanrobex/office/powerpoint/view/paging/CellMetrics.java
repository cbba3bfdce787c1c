/*
 * Stores measured values for one piece of cell content, each set from outside: length,
 * lengthWithoutSpaces, width, widthLastSpaces, height, baselineOffset and an optional
 * ListItemInfo. As a TableExtent it reports the stored width, height and length, and it offers no
 * cursor.
 */
package com.lanrobex.office.powerpoint.view.paging;

public final class CellMetrics extends TableExtent {
    /**
     * The count getLength reports as this piece's text length; it changes only through setLength.
     */
    protected int length;
    protected int lengthWithoutSpaces;
    protected int widthLastSpaces;
    protected int width;
    protected int height;
    protected int baselineOffset;
    /**
     * May stay null: getListItemInfo hands null back as is, and toString prints "null" for it.
     */
    protected ListItemInfo listItemInfo;

    /**
     * Returns null for every offset, so code holding a TableExtent must check for null before
     * walking into this one.
     */
    @Override
    public final BidiIterator cursorAt(final int n) {
        return null;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    public final int getBaselineOffset() {
        return this.baselineOffset;
    }

    public final void setBaselineOffset(final int baselineOffset) {
        this.baselineOffset = baselineOffset;
    }

    public final void setWidth(final int width) {
        this.width = width;
    }

    public final void setHeight(final int height) {
        this.height = height;
    }

    public final void setLength(final int length) {
        this.length = length;
    }

    public final int getLengthWithoutSpaces() {
        return this.lengthWithoutSpaces;
    }

    public final void setLengthWithoutSpaces(final int lengthWithoutSpaces) {
        this.lengthWithoutSpaces = lengthWithoutSpaces;
    }

    public final void setWidthLastSpaces(final int widthLastSpaces) {
        this.widthLastSpaces = widthLastSpaces;
    }

    public final ListItemInfo getListItemInfo() {
        return this.listItemInfo;
    }

    public final void setListItemInfo(final ListItemInfo listItemInfo) {
        this.listItemInfo = listItemInfo;
    }

    @Override
    public final String toString() {
        final StringBuilder b = new StringBuilder();
        b.append(this.getClass().getSimpleName()).append(" attributes[");
        b.append("(length=" + this.length + ")");
        b.append("(lengthWithouSpaces=" + this.lengthWithoutSpaces + ")");
        b.append("(width=" + this.width + ")");
        b.append("(widthLastSpaces=" + this.widthLastSpaces + ")");
        b.append("(height=" + this.height + ")");
        b.append("(baselineOffset=" + this.baselineOffset + ")");
        b.append("(_listItemInfo=" + ((this.listItemInfo == null) ? "null" : this.listItemInfo.toString()) + ")");
        b.append("]");
        return b.toString();
    }
}
