/*
 * Records which cells of a TableGrid form one merge group, as cell indices kept in ascending
 * order. addIndex places new members by binary search, and incrementFrom moves indices up when a
 * cell is inserted ahead of them, so the first and last entries are the group's smallest and
 * largest cell.
 */
package com.lanrobex.office.powerpoint.view.paging;

import java.util.Vector;

public final class MergeGroup {
    protected Vector indices;
    final TableGrid grid;

    public MergeGroup(final TableGrid grid, final int n) {
        this.grid = grid;
        (this.indices = new Vector()).add(Integer.valueOf(n));
    }

    /**
     * Returns the position where n keeps the list sorted, or -1 when n exceeds every entry. For
     * [3, 5, 7], n = 6 narrows to i = 1, j = 2 and returns 2, and n = 9 returns -1. The
     * constructor's first entry keeps the list from being empty.
     */
    private int searchIndex(final int n) {
        final int size = this.indices.size();
        int i = 0;
        int j = size - 1;
        while (j - i > 1) {
            final int o = ((j + i) / 2);
            final int intValue = (Integer) this.indices.get(o);
            if (intValue > n) {
                j = o;
            } else {
                if (intValue >= n) {
                    return o;
                }
                i = o;
            }
            if (i >= j) {
                if (((Integer) this.indices.get(i)).intValue() < n) {
                    return i + 1;
                }
                return i;
            }
        }
        if (((Integer) this.indices.get(i)).intValue() < n) {
            if (((Integer) this.indices.get(j)).intValue() < n) {
                return -1;
            }
            return j;
        }
        return i;
    }

    public final void addIndex(final int n) {
        final int searchIndex = this.searchIndex(n);
        if (searchIndex != -1) {
            this.indices.insertElementAt(n, searchIndex);
        } else {
            this.indices.add(Integer.valueOf(n));
        }
    }

    public final int getFirstIndex() {
        return (Integer) this.indices.get(0);
    }

    public final int getLastIndex() {
        return (Integer) this.indices.get(this.indices.size() - 1);
    }

    /**
     * Entries equal to n move too: [3, 5, 7] with n = 5 becomes [3, 6, 8], while entries all below
     * n stay.
     */
    protected final void incrementFrom(final int n) {
        final int searchIndex = this.searchIndex(n);
        if (searchIndex != -1) {
            for (int i = this.indices.size(), j = searchIndex; j < i; ++j) {
                this.indices.set(j, ((Integer) this.indices.get(j)).intValue() + 1);
            }
        }
    }
}
