package com.lanrobex.office.powerpoint.sparse;

import java.io.Serializable;

/**
 * Values are Segments; keys[i] is the global end key of segment i, and segment i stores keys
 * relative to keys[i-1].
 */
public final class SegmentList extends SortedKeyArray {

    public SegmentList() {
        Segment segment = new Segment();
        // The first insert raises this key to the inserted position.
        keys[0] = Integer.MIN_VALUE;
        values[0] = segment;
        count = 1;
    }

    protected SegmentList(int capacity) {
        super(capacity);
    }

    /**
     * With keys {100, 250}, toGlobal(1, 30) is 130 and toLocal(1, 130) is 30. Segment 0 keys are
     * global.
     */
    public int toGlobal(int seg, int local) {
        int result = local;
        if (seg > 0) {
            result += keys[seg - 1];
        }
        return result;
    }

    public int toLocal(int seg, int global) {
        int result = global;
        if (seg > 0) {
            result -= keys[seg - 1];
        }
        return result;
    }

    /**
     * Largest entry count a segment takes before splitting; overwriting a key it already holds is
     * allowed even when full.
     */
    protected static final int SEGMENT_CAPACITY = 512;

    /**
     * Inserts an element at the given position.
     *
     * @param element Element to insert.
     * @param position Position to insert at.
     */
    public void insert(Serializable element, int position) {
        if (count > 0) {
            int seg = lowerBound(position);
            // A position past every end key goes to the last segment, which then extends its end
            // key.
            if (seg == count) {
                seg--;
            }
            Segment segment = (Segment) valueAt(seg);
            int local = toLocal(seg, position);
            if (segment.size() < SEGMENT_CAPACITY
                    || segment.containsKey(local)) {
                // The segment can contain one more key.
                segment.put(local, element);
                // Raise the end key so later lookups for this position land in this segment.
                if (position > keys[seg]) {
                    keys[seg] = position;
                }
            } else {
                final int lastKey = lastKey();
                final int insertAt = seg + 1;
                Segment newSegment = new Segment();
                if (position <= lastKey) {
                    // The element is going to be inserted into the existing
                    // segment.
                    shift(insertAt, 1);
                    try {
                        segment.split(local, element, newSegment);
                    } catch (Error e) {
                        shift(insertAt + 1, -1);
                        throw e;
                    } catch (RuntimeException e) {
                        shift(insertAt + 1, -1);
                        throw e;
                    }
                    // keys[seg] must be updated first: toGlobal for the new segment adds keys[seg]
                    // to its local keys.
                    keys[seg] = toGlobal(seg, segment.lastKey());
                    values[insertAt] = newSegment;
                    keys[insertAt] = toGlobal(insertAt, newSegment.lastKey());
                } else {
                    // The element is going to be inserted into a new segment.
                    if (insertAt == count) {
                        // This is the new last segment.
                        int oldcount = growAndShift(insertAt, 1);
                        newSegment.append(toLocal(insertAt, position), element);
                        values[insertAt] = newSegment;
                        // As the key is larger than all current keys, growAndShift
                        // will not shift any current unread elements. Hence it's safe
                        // to call toGlobal here.
                        keys[insertAt] = toGlobal(insertAt, newSegment.lastKey());
                        // Set the new count at the end such that toGlobal can get the
                        // old last segment.
                        count = oldcount;
                    } else {
                        // A position above lastKey always lands in the last segment, so insertAt
                        // equals count and this branch is not reached.
                        throw new IllegalStateException();
                    }
                }
            }
        } else {
            // A list built with the capacity constructor has no segments until one is appended.
            throw new IllegalStateException();
        }
    }
}
