/*
 * Holds a table's cells in a CircularList alongside two int bounds, and prints them for debugging
 * with one numbered entry per element.
 */
package com.lanrobex.office.powerpoint.view.paging;

import com.lanrobex.office.powerpoint.util.CircularList;

import java.util.Iterator;

public final class CellList {
    CircularList cells;
    int firstIndex;
    int lastIndex;

    protected CellList() {
        this.cells = new CircularList();
    }

    @Override
    public final String toString() {
        final StringBuilder b = new StringBuilder();
        b.append(this.getClass().getSimpleName()).append(" childs[");
        int n = 0;
        final Iterator iterator = this.cells.iterator();
        while (iterator.hasNext()) {
            b.append("\n(").append(n++).append("-");
            // Each element is cast to TableExtent, so any other kind of element in the list makes
            // toString throw ClassCastException.
            b.append(((TableExtent) iterator.next()).toString()).append(")");
        }
        b.append("]");
        return b.toString();
    }
}
