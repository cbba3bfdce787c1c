/*
 * Represents one laid-out table cell. It adds padding to its base size unless an explicit width or
 * height overrides it, and it builds a CellLayoutImpl for layout. It may share a MergeGroup with
 * other cells, and TableGrid and TableCursor write its index.
 */
package com.lanrobex.office.powerpoint.view.paging;

import java.util.ListIterator;

public final class TableCell extends CellBase {
    int index;
    /**
     * Zero or below, including the -1 default, means no explicit height, and getHeight then uses
     * the base height plus top and bottom padding.
     */
    int explicitHeight;
    private int explicitWidth;
    protected MergeGroup mergeInfo;
    private int leftScale;
    private int leftPadding;
    private int rightScale;
    private int rightPadding;
    private int topScale;
    private int topPadding;
    private int bottomScale;
    private int bottomPadding;

    public TableCell() {
        this.explicitHeight = -1;
        this.explicitWidth = -1;
        this.mergeInfo = null;
        this.leftScale = 1;
        this.leftPadding = 0;
        this.rightScale = 1;
        this.rightPadding = 0;
        this.topScale = 1;
        this.topPadding = 0;
        this.bottomScale = 1;
        this.bottomPadding = 0;
    }

    @Override
    public final int getWidth() {
        // An explicit width replaces the whole measure, padding included. Base 80 with paddings 4
        // and 6 gives 90, while an explicit width of 120 gives 120.
        if (this.explicitWidth <= 0) {
            return super.getWidth() + this.leftPadding + this.rightPadding;
        }
        return this.explicitWidth;
    }

    @Override
    public final int getHeight() {
        if (this.explicitHeight <= 0) {
            return super.getHeight() + this.topPadding + this.bottomPadding;
        }
        return this.explicitHeight;
    }

    @Override
    protected final BlockIterator createLayout(final ListIterator listIterator, final CellList list, final ListIterator listIterator2, final int n, final int n2) {
        return new CellLayoutImpl(this, listIterator, list, listIterator2, n, n2);
    }

    public final boolean isMerged() {
        if (this.mergeInfo == null) {
            return false;
        }
        return true;
    }

    /**
     * Returns -1 outside any merge group, otherwise the smallest cell index in the group.
     */
    public final int getMergeFirst() {
        if (this.mergeInfo == null) {
            return -1;
        }
        return this.mergeInfo.getFirstIndex();
    }

    public final int getMergeLast() {
        if (this.mergeInfo == null) {
            return -1;
        }
        return this.mergeInfo.getLastIndex();
    }

    public final void setBottomPadding(final float n) {
        // Adding 0.5 before the int cast rounds halves up for non-negative values: 2.5 gives 3 and
        // 2.4 gives 2.
        this.bottomPadding = (int) (n + 0.5);
    }

    public final void setLeftPadding(final float n) {
        this.leftPadding = (int) (n + 0.5);
    }

    public final void setRightPadding(final float n) {
        this.rightPadding = (int) (n + 0.5);
    }

    public final void setTopPadding(final float n) {
        this.topPadding = (int) (n + 0.5);
    }

    public final void setExplicitWidth(final int explicitWidth) {
        this.explicitWidth = explicitWidth;
    }

    public final int getExplicitWidth() {
        return this.explicitWidth;
    }
}
