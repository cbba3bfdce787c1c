/*
 * Common shape of table pieces: width, height, text length and a cursor from an offset, plus a
 * toString that prints the class name and length.
 */
package com.lanrobex.office.powerpoint.view.paging;

public abstract class TableExtent {
    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getLength();

    @Override
    public String toString() {
        final StringBuilder b = new StringBuilder();
        b.append(this.getClass().getSimpleName()).append(": [length = ").append(this.getLength()).append("]");
        return b.toString();
    }

    public abstract BidiIterator cursorAt(final int p0);
}
