/*
 * Walks a two-level sequence as one bidirectional list: an outer iterator over CellList blocks and
 * an inner iterator over the current block's TableExtent cells. The outer cursor is kept just
 * after the current block, and each step that crosses a block edge moves it that way. As the
 * cursor moves, heightOffset and widthOffset hold the summed heights and widths of the segments
 * before it. Every insert, remove and set also updates the block's sums (firstIndex of widths,
 * lastIndex of heights) and the owner's totals, all under a lock on owner. remove, set and
 * clearCache need a segment from next or previous first, and each of them clears it again.
 */
package com.lanrobex.office.powerpoint.view.paging;

import com.lanrobex.office.powerpoint.util.CircularList;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;

/**
 * A list iterator over a list of blocks of segments.
 */

public class BlockIterator implements BidiIterator {
    /**
     * Outer cursor over the blocks; after any step it sits just after the current block, so
     * previous() on it returns the current block.
     */
    protected ListIterator blocks;
    protected CellList block;
    protected ListIterator items;
    protected int heightOffset;
    protected int widthOffset;
    /**
     * Copies of owner.totalLength and owner.totalHeight as last seen; lastHeightValue compares
     * expectedHeight with owner.totalLength to notice changes made outside this iterator.
     */
    protected int expectedHeight;
    protected int expectedWidth;
    /**
     * Size of the last segment returned by next; remove and set subtract these to undo its offset
     * advance, and they are 0 after previous because its offsets already sit at the segment's
     * start.
     */
    protected int lastHeight;
    protected int lastWidth;
    protected TableExtent lastSegment;
    /**
     * Offset where the last returned segment starts, or -1 once insert, remove, set or clearCache
     * has cleared it.
     */
    protected int lastHeightPos;
    protected int lastWidthPos;
    protected boolean movedForward;
    final CellBase owner;

    /**
     * Starting lastHeightPos at the given height lets lastHeightValue answer before any next or
     * previous call.
     */
    public BlockIterator(CellBase owner, ListIterator blockIt,
            CellList block, ListIterator items, int width, int height) {
        this.owner = owner;
        lastWidthPos = -1;
        lastHeightPos = -1;
        lastSegment = null;
        lastWidth = 0;
        lastHeight = 0;
        synchronized (owner) {
            blocks = blockIt;
            this.block = block;
            this.items = items;
            heightOffset = height;
            widthOffset = width;
            lastHeightPos = height;
            lastWidthPos = width;
            expectedWidth = owner.totalHeight;
            expectedHeight = owner.totalLength;
        }
    }

    /**
     * Inserts a segment into the buffer at the insertion point before the next
     * element. The inserted segment will not be returned by a later call to
     * next, but would be returned by a later call to previous.
     * 
     * @param seg
     *            The segment to add.
     */
    public final void insert(TableExtent seg) {
        // Blocks are capped near 100 cells: a full block is split at the cursor and the new
        // segment goes at the start of the tail block.
        synchronized (owner) {
            if (block.cells.size() > 100) {
                // Split the current block at the insertion point and continue
                // in the new block that follows it.
                CellList block2 = new CellList();

                CircularList iter = block.cells
                        .splitAt(items);
                block2.cells = iter;
                ListIterator i = block2.cells.listIterator();

                // The tail's widths and heights move from the old block's sums to the new block;
                // for example tail widths 3 and 5 give block2.firstIndex 8, and the old block's
                // firstIndex drops by 8.
                int totalHeight = 0;
                int totalLength = 0;
                while(i.hasNext()) {
                    TableExtent e = (TableExtent) i.next();
                    totalHeight +=e.getWidth();
                    totalLength +=e.getHeight();
                }
                block2.firstIndex=totalHeight;
                block2.lastIndex= totalLength;
                block.firstIndex -= block2.firstIndex;
                block.lastIndex -= block2.lastIndex;
                // ListIterator.add places block2 after the current block and leaves the outer
                // cursor after block2, matching the layout kept for the new current block.
                blocks.add(block2);
                block = block2;
                items = iter.listIterator();
            }
            CellList cellList = block;
            items.add(seg);
            int height = seg.getWidth();
            int width = seg.getHeight();
            cellList.firstIndex += height;
            cellList.lastIndex += width;
            // Because the cursor now sits past the inserted segment, the offsets grow by its size.
            widthOffset += height;
            heightOffset += width;
            lastHeightPos = -1;
            lastWidthPos = -1;
            lastSegment = null;
            owner.totalHeight += height;
            // A negative maxWidth is left as it is; only a known maximum (zero or more) is
            // raised.
            if (owner.maxWidth >= 0) {
                owner.maxWidth = Math.max(owner.maxWidth, seg.getMaxWidth());
            }
            owner.totalLength += width;
            expectedWidth += height;
            expectedHeight += width;
        }
    }

    @Override
    public boolean hasNext() {
        synchronized (owner) {
            return blocks.hasNext() || items.hasNext();
        }
    }

    @Override
    public boolean hasPrevious() {
        synchronized (owner) {
            // At a block's start, step the outer cursor back onto the current block, ask whether
            // an earlier block exists, then restore the cursor.
            boolean has = items.hasPrevious();
            if (!has) {
                blocks.previous();
                has = blocks.hasPrevious();
                blocks.next();
            }
            return has;
        }
    }

    /**
     * Returns the next segment, moving to the start of the following block when the current one is
     * used up.
     */
    public final TableExtent nextSegment() {
        TableExtent seg;

        synchronized (owner) {
            if (!items.hasNext()) {
                block = (CellList) blocks.next();
                items = block.cells.listIterator();
            }

            // Records the offsets before the segment, i.e. its start position.
            lastHeightPos = heightOffset;
            lastWidthPos = widthOffset;
            seg = (TableExtent) items.next();
            int h = seg.getHeight();
            int w = seg.getWidth();
            heightOffset += h;
            widthOffset += w;

            lastHeight = h;
            lastWidth = w;
            lastSegment = seg;
            movedForward = true;

        }

        return seg;
    }

    @Override
    public int nextIndex() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the segment before the cursor and leaves the offsets at that segment's start.
     */
    private TableExtent previousSegment() {
        TableExtent seg;

        synchronized (owner) {
            if (!items.hasPrevious()) {
                // The first previous returns the current block and the second the one before it;
                // next then returns that earlier block again, leaving the outer cursor just after
                // it.
                blocks.previous();
                blocks.previous();
                block = (CellList) blocks.next();
                items = block.cells
                        .descendingIterator();
            }

            seg = (TableExtent) items.previous();
            widthOffset -= seg.getWidth();
            heightOffset -= seg.getHeight();

            lastHeightPos = heightOffset;
            lastWidthPos = widthOffset;
            // Zero, since the offsets already stand at the segment's start and remove or set have
            // nothing to subtract.
            lastHeight =0;
            lastWidth = 0;
            lastSegment = seg;
            movedForward = false;

        }

        return seg;
    }

    @Override
    public int previousIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        synchronized (owner) {
            if (lastSegment == null) {
                throw new IllegalStateException();
            }

            items.remove();
            // After next these undo the removed segment's advance; after previous they are 0 and
            // the offsets stay.
            widthOffset -= lastWidth;
            heightOffset -= lastHeight;

            lastHeight = 0;
            lastWidth = 0;
            lastHeightPos = -1;
            lastWidthPos = -1;

        int h = lastSegment.getHeight();
        block.lastIndex -= h;
        expectedHeight -= h;
        owner.totalLength -= h;
        int w = lastSegment.getWidth();
        block.firstIndex -= w;
        expectedWidth -= w;
        owner.totalHeight -= w;
        // The removed segment may have been the widest, so the maximum can no longer be kept by
        // Math.max and is set to -1, which insert leaves alone.
        owner.maxWidth = -1;
        lastSegment = null;

        // An emptied block is dropped when owner.cells holds more than one entry; the cursor moves
        // to the next block's start or, when none follows, to the previous block with the outer
        // cursor restored after it.
        if (block.cells.size() == 0 && owner.cells.size() > 1) {
            blocks.remove();
            if (blocks.hasNext()) {
                block = (CellList) blocks.next();
                items = block.cells
                        .listIterator();
            } else {
                block = (CellList) blocks.previous();
                items = block.cells
                        .descendingIterator();
                blocks.next();
            }
        }
        }
    }

    /**
     * Returns the next segment with the net position unchanged, but the last-returned state now
     * describes it as if reached by previous.
     */
    public final TableExtent peekSegment() {
        TableExtent seg;
        synchronized (owner) {
            nextSegment();
            seg = previousSegment();
        }
        return seg;
    }

    /**
     * Returns where the last returned segment starts in summed heights; throws
     * ConcurrentModificationException if owner.totalLength changed behind this iterator and
     * IllegalStateException once that position has been cleared.
     */
    public final int lastHeightValue() {
        if (expectedHeight != owner.totalLength) {
            throw new ConcurrentModificationException();
        }
        if (lastHeightPos < 0) {
            throw new java.lang.IllegalStateException();
        }
        return lastHeightPos;
    }

    /**
     * Needs a segment from next or previous; afterwards remove and set throw until another one is
     * fetched, and a nonzero width also sets owner.maxWidth to -1.
     */
    @Override
    public final void clearCache(int width) {
        synchronized (owner) {
            if (lastSegment == null) {
                throw new java.lang.IllegalStateException();
            }

            // Offsets and totals are adjusted by zero; only the cached state
            // of the last returned segment is reset.
            if (movedForward) {
                widthOffset += 0;
            }
            lastHeight = 0;
            lastWidth = 0;
            lastHeightPos = -1;
            lastWidthPos = -1;
            block.firstIndex += 0;
            expectedWidth += 0;
            owner.totalHeight += 0;
            if (width != 0) {
                owner.maxWidth = -1;
            }
            lastSegment = null;
        }
    }

    @Override
    public void set(Object o) {
        TableExtent seg = (TableExtent) o;

        synchronized (owner) {
            if (lastSegment == null) {
                throw new IllegalStateException();
            }

            items.set(seg);
            // For example, after next returned a segment of width 4 moving widthOffset from 10 to
            // 14, setting one of width 6 gives 14 - 4 + 6 = 16; after previous the offsets stay at
            // the start.
            widthOffset -= lastWidth;
            heightOffset -= lastHeight;
            if (movedForward) {
                widthOffset += seg.getWidth();
                heightOffset += seg.getHeight();
            }
            lastHeight = 0;
            lastWidth = 0;
            lastHeightPos = -1;
            lastWidthPos = -1;

            // Only the size difference is applied: replacing height 5 with height 8 adds 3 to the
            // block, expected and owner totals.
            int newIdx = seg.getHeight() - lastSegment.getHeight();
            block.lastIndex += newIdx;
            expectedHeight += newIdx;
            owner.totalLength += newIdx;
            newIdx = seg.getWidth() - lastSegment.getWidth();
            block.firstIndex += newIdx;
            expectedWidth += newIdx;
            owner.totalHeight += newIdx;
            owner.maxWidth = -1;
            lastSegment = null;
        }
    }

    @Override
    public Object previous() {
        return previousSegment();
    }

    @Override
    public Object next() {
        return nextSegment();
    }

    @Override
    public void add(Object o) {
        insert((TableExtent) o);
    }

}
