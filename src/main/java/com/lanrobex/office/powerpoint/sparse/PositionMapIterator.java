/*
 * Walks a PositionMap's values in key order with a cursor made of a segment index and an offset
 * within that segment, starting at the first entry whose key is not below the given position. Each
 * call first checks that the map's modCount still matches the snapshot taken at construction and
 * throws ConcurrentModificationException otherwise. Only forward and backward traversal is
 * supported.
 */
package com.lanrobex.office.powerpoint.sparse;

import java.io.Serializable;
import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public final class PositionMapIterator implements PositionIterator {

    final PositionMap owner;
    private int segment;
    private int offset;
    private int expectedModCount;

    public PositionMapIterator(PositionMap owner, int position) {
        this.owner = owner;
        // Snapshot taken once; any later insert before the map's last key invalidates this
        // iterator.
        this.expectedModCount = owner.modCount;
        segment = owner.segments.lowerBound(position);
        // A position beyond every segment leaves segment equal to size(), so hasNext reports false
        // from the start.
        if (segment < owner.segments.size()) {
            final Segment seg = (Segment) owner.segments.valueAt(segment);
            offset = seg.lowerBound(owner.segments.toLocal(segment, position));
            // The local key must be in range, since position is
            // no greater than the segment's end key.
            com.google.common.base.Preconditions.checkElementIndex(offset, seg.size());
        }
    }

    private void checkModCount() {
        if (expectedModCount != owner.modCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        checkModCount();
        if (segment < owner.segments.size()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object next() {
        checkModCount();
        com.google.common.base.Preconditions.checkElementIndex(segment, owner.segments.size());
        Segment s = (Segment) owner.segments.valueAt(segment);
        Serializable value = s.valueAt(offset);
        offset++;
        // After the last entry of a segment the cursor moves to offset 0 of the next one, which
        // keeps hasNext a simple bound check on segment.
        if (offset == s.size()) {
            offset = 0;
            segment++;
        }
        return value;
    }

    @Override
    public boolean hasPrevious() {
        checkModCount();
        if (offset > 0 || (segment > 0 && ((Segment) owner.segments.valueAt(0)).size() > 0)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object previous() {
        checkModCount();
        // Stepping back returns the element left of the cursor, so calling previous right after
        // next returns that same element again.
        if (offset > 0) {
            offset--;
        } else if (segment > 0) {
            segment--;
            Segment seg = (Segment) owner.segments.valueAt(segment);
            if (seg.size() > 0) {
                offset = seg.size() - 1;
            } else {
                throw new RuntimeException();
            }
        } else {
            throw new NoSuchElementException();
        }
        return ((Segment) owner.segments.valueAt(segment)).valueAt(offset);
    }

    @Override
    public int nextIndex() {
        // Positions are not tracked as list indices, so index queries and every mutating operation
        // throw UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public int previousIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object t) {
        throw new UnsupportedOperationException();
    }
}
