/*
 * Stores values at non-negative integer positions, split across segments in a SegmentList. Each
 * segment's end key is global, and the keys inside a segment are relative to the previous
 * segment's end key. Lookups pick a segment by binary search on end keys, search it with the local
 * key from toLocal, and map results back with toGlobal. Inserts before the current last key bump
 * modCount, which PositionMapIterator checks to detect that it has gone stale.
 */
package com.lanrobex.office.powerpoint.sparse;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;

/**
 * A sparse map from positions to values, stored in segments.
 */
public final class PositionMap implements PositionalStore, Externalizable {

    protected SegmentList segments;
    /**
     * Counts only inserts that land before the current last key; appends past the end leave it
     * unchanged, so live iterators survive them.
     */
    protected int modCount;

    /**
     * Externalizable needs this public no-argument constructor to rebuild instances before
     * readExternal runs.
     */
    public PositionMap() {
        segments = new SegmentList();
    }

    @Override
    public void insert(Object value, int location) {
        Serializable element = (Serializable) value;
        com.google.common.base.Preconditions.checkNotNull(element);
        com.google.common.base.Preconditions.checkArgument(location >= 0, "position");
        if (location < segments.lastKey()) {
            modCount++;
        }
        segments.insert(element, location);
    }

    @Override
    public Object get(int location) {
        com.google.common.base.Preconditions.checkArgument(location >= 0, "position");
        // lowerBound yields the first segment whose end key is at least location, or size() when
        // location lies past every segment. Example: with end keys [100, 250], location 130
        // selects segment 1 with local key 130 - 100 = 30, and valueForKey returns the value at
        // the first local key not below 30, so a position without its own entry yields its nearest
        // successor.
        int seg = segments.lowerBound(location);
        if (seg < segments.size()) {
            return ((Segment) segments.valueAt(seg)).valueForKey(segments.toLocal(seg, location));
        } else {
            return null;
        }
    }

    @Override
    public final PositionIterator listIteratorAt(int location) {
        com.google.common.base.Preconditions.checkArgument(location >= 0);
        return new PositionMapIterator(this, location);
    }

    @Override
    public int floorKey(int location) {
        com.google.common.base.Preconditions.checkArgument(location >= 0, "position");
        int seg = segments.lowerBound(location);
        if (seg < segments.size()) {
            Segment segment = (Segment) com.google.common.base.Preconditions.checkNotNull(segments.valueAt(seg));
            int offset = segment.lowerBound(segments.toLocal(seg, location));
            com.google.common.base.Preconditions.checkElementIndex(offset, segment.size());
            // offset - 1 is the last key below the local key; when offset is 0 nothing in this
            // segment qualifies and the search falls back to the previous segment.
            if (offset > 0) {
                return segments.toGlobal(seg, segment.keyAt(offset - 1));
            }
        }
        // Otherwise take the last key of the previous segment, if it has any.
        if (seg > 0 && ((Segment) segments.valueAt(seg - 1)).size() > 0) {
            // The previous segment's end key is already global, so it is returned without
            // toGlobal.
            return segments.keyAt(seg - 1);
        } else {
            return -1;
        }
    }

    @Override
    public int ceilingKey(int location) {
        com.google.common.base.Preconditions.checkArgument(location >= 0, "position");
        int seg = segments.lowerBound(location);
        if (seg < segments.size()) {
            Segment segment = (Segment) com.google.common.base.Preconditions.checkNotNull(segments.valueAt(seg));
            int offset = segment.lowerBound(segments.toLocal(seg, location));
            com.google.common.base.Preconditions.checkElementIndex(offset, segment.size());
            return segments.toGlobal(seg, segment.keyAt(offset));
        }
        return -1;
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        final int nseg = segments.size();
        // Layout: segment count, then for each segment its end key, entry count and local
        // key/object pairs; readExternal reads the same order.
        out.writeInt(nseg);
        for (int i = 0; i < nseg; i++) {
            out.writeInt(segments.keyAt(i));
            final Segment segment = (Segment) segments.valueAt(i);
            final int size = segment.size();
            out.writeInt(size);
            for (int j = 0; j < size; j++) {
                out.writeInt(segment.keyAt(j));
                out.writeObject(segment.valueAt(j));
            }
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        final int nseg = in.readInt();
        final SegmentList currentSegments = new SegmentList(nseg);
        for (int seg = 0; seg < nseg; seg++) {
            final int end = in.readInt();
            final int len = in.readInt();
            final Segment segment = new Segment(len);
            for (int i = 0; i < len; i++) {
                segment.append(in.readInt(), (Serializable) in.readObject());
            }
            currentSegments.append(end, segment);
        }
        // A stream with zero segments leaves the current SegmentList in place.
        if (currentSegments.size() > 0) {
            segments = currentSegments;
        }
    }

    @Override
    public String toString() {
        final StringBuilder b = new StringBuilder();
        final int keys[] = ((SortedKeyArray) segments.values[0]).keys;
        for (int i = 0; i < keys.length; i++) {
            b.append("index ");
            b.append(i);
            b.append(" = ");
            b.append(keys[i]);
            b.append("\n");
        }
        return b.toString();
    }
}
