package com.lanrobex.office.powerpoint.sparse;

import com.lanrobex.office.powerpoint.util.IntSearch;
import java.io.Serializable;

/**
 * Parallel arrays: keys[0..count) ascending with values at the same index; slots from count on are
 * spare.
 */
public abstract class SortedKeyArray implements Serializable {

    protected int[] keys;
    protected Object[] values;
    protected int count;

    public SortedKeyArray() {
        allocate(2);
    }

    protected SortedKeyArray(int capacity) {
        allocate(capacityFor(capacity));
    }

    private void allocate(int size) {
        values = new Serializable[size];
        keys = new int[size];
        count = 0;
    }

    private static int capacityFor(int size) {
        // Rounds up to an even number: 5 gives 6, 4 gives 4, 1 gives 2, but 0 gives 0.
        return ((size - 1 + 2) / 2) * 2;
    }

    /**
     * Neither grows the arrays nor checks order; callers append ascending keys within the
     * allocated capacity.
     */
    protected final void append(int key, Serializable value) {
        keys[count] = key;
        values[count] = value;
        count++;
    }

    public final int keyAt(int index) {
        return keys[index];
    }

    public final Serializable valueAt(int index) {
        return (Serializable) values[index];
    }

    public final boolean containsKey(int key) {
        int index = lowerBound(key);
        if (index < count && keys[index] == key) {
            return true;
        } else {
            return false;
        }
    }

    public final int lowerBound(int key) {
        // An empty array returns 0 without searching.
        if (count > 0) {
            return IntSearch.lowerBound(keys, key, count);
        } else {
            return 0;
        }
    }

    /**
     * Returns the value at the insertion point without checking the key matches; null only past
     * the last key.
     */
    public final Serializable valueForKey(int key) {
        int index = lowerBound(key);
        if (index >= count) {
            return null;
        } else {
            return (Serializable) values[index];
        }
    }

    public final int lastKey() {
        if (count > 0) {
            return keys[count - 1];
        } else {
            throw new IllegalStateException("No element.");
        }
    }

    public final int size() {
        return count;
    }

    public final void removeRange(int fromIndex, int toIndex) {
        if (toIndex < fromIndex) {
            throw new IllegalArgumentException(
                    "End index large than start index.");
        }
        if (fromIndex < 0) {
            throw new IllegalArgumentException("Start index less than zero.");
        }
        if (toIndex > count) {
            throw new IllegalArgumentException(
                    "End index large than count.");
        }
        // Example: count 5, removeRange(1, 3) calls shift(3, -2), moving entries 3 and 4 down to 1
        // and 2 and leaving count 3.
        shift(toIndex, fromIndex - toIndex);
    }

    public final int put(int key, Serializable value) {
        int index = lowerBound(key);
        int newCount = -1;
        // A slot is opened only for an absent key; an existing key is overwritten in place.
        if (index >= count || keys[index] != key) {
            newCount = growAndShift(index, 1);
        }
        values[index] = value;
        keys[index] = key;
        // count is set after the slot is filled, since growAndShift leaves it unchanged.
        if (newCount != -1) {
            count = newCount;
        }
        return index;
    }

    /**
     * Calls growAndShift and stores the new count.
     * 
     * @param index
     *            Index to start shift.
     * @param delta
     *            Shift amount.
     */
    protected final void shift(int index, int delta) {
        count = growAndShift(index, delta);
    }

    /**
     * Shift the current array to be able to fit in (delta > 0) or remove
     * (delta < 0) elements from the array, starting at a given index.
     * 
     * Expand the array if necessary, considering that the count will be
     * incremented by delta. This function does not update the count of the
     * array.
     * 
     * @param index
     *            Index to start shift.
     * @param delta
     *            Shift amount.
     * @return The new element count.
     */
    protected final int growAndShift(int index, int delta) {
        // A negative delta also needs index + delta >= 0, or arraycopy throws.
        if (index < 0 || index > count) {
            throw new IndexOutOfBoundsException("Element count " + count
                    + " but index is " + index);
        }
        final int numToMove = count - index;
        final int newCount = count + delta;
        // Is it necessary to reallocate the array?
        if (newCount > values.length) {
            // Reallocate.
            final int newCapacity = capacityFor(newCount);
            int[] newKeys = new int[newCapacity];
            Serializable[] newValues = new Serializable[newCapacity];
            // Copy the piece before the new element.
            System.arraycopy(values, 0, newValues, 0, index);
            System.arraycopy(keys, 0, newKeys, 0, index);
            if (numToMove > 0) {
                final int newIndex = index + delta;
                // Copy the piece after the new element. The new element plus
                // all elements that followed it are shifted by delta.
                System.arraycopy(values, index, newValues, newIndex, numToMove);
                System.arraycopy(keys, index, newKeys, newIndex, numToMove);
            }
            values = newValues;
            keys = newKeys;
        } else {
            if (numToMove > 0) {
                final int newIndex = index + delta;
                // Shift the piece after the new element.
                System.arraycopy(values, index, values, newIndex, numToMove);
                System.arraycopy(keys, index, keys, newIndex, numToMove);
            }
        }
        // Clear references to slots past the new count.
        for (int i = newCount; i < count; i++) {
            values[i] = null;
        }
        return newCount;
    }
}
