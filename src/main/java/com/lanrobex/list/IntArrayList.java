package com.lanrobex.list;

import java.io.Serializable;

/**
 * This class is similar to ArrayList, but it doesn't contain boxed primitives,
 * but primitive ints directly, so it uses less memory than an
 * ArrayList<Integer>.
 */
public class IntArrayList implements Serializable {

    protected static final int DEFAULT_CAPACITY = 10;

    /**
     * I/O format for versioning
     */
    private static final long serialVersionUID = -5436321439824279811L;

    /**
     * Number of elements in the list.
     */
    protected int _count;

    /**
     * Auto-grows on demand.
     */
    protected int[] _data;

    public IntArrayList() {
        this(DEFAULT_CAPACITY);
    }

    /**
     * initSize is the starting capacity, not the element count, and the list starts empty. A
     * negative value throws NegativeArraySizeException. Zero works, because the first growth
     * allocates one slot.
     */
    public IntArrayList(final int initSize) {
        _data = new int[initSize];
    }

    public void add(final int val) {
        final int n = 1 + _count;
        ensureCapacity(n);
        _data[_count] = val;
        _count = n;
    }

    public void add(final int idx, final int val) {
        // An index outside 0.._count is ignored without any error. idx == _count appends.
        if (idx >= 0 && idx <= _count) {
            final int n = 1 + _count;
            ensureCapacity(n);
            if (idx < _count) {
                // The tail is shifted right by one before the new value is written into the gap.
                System.arraycopy(_data, idx, _data, idx + 1, _count - idx);
            }
            _data[idx] = val;
            _count = n;
        }
    }

    /**
     * Removes all elements.
     */
    public void clear() {
        // Capacity and the old array contents are kept. Only the count is reset.
        _count = 0;
    }

    /**
     * Ensures that the capacity is of the given size.
     * 
     * @param size
     *            The size to allocate.
     */
    public void ensureCapacity(final int size) {
        if (size > _data.length) {
            // Growth is 1.5 times plus one, so 10 becomes 16 and 0 becomes 1. A larger requested
            // size wins.
            int allocSize = 1 + ((_data.length * 3) / 2);
            if (allocSize < size) {
                allocSize = size;
            }
            final int[] newData = new int[allocSize];
            // Only the first _count values are copied. Slots past them start at zero in the new
            // array.
            System.arraycopy(_data, 0, newData, 0, _count);
            _data = newData;
        }
    }

    public int get(final int idx) {
        if (idx >= 0 && idx < _count) {
            return _data[idx];
        }
        // An out-of-range get throws, unlike set() and remove(), which return -1.
        throw new AssertionError();
    }

    public boolean isEmpty() {
        return _count == 0;
    }

    /**
     * Removes the value at the given index.
     * 
     * @param idx
     *            The index to remove.
     * 
     * @return The old value, or -1 if the index was out of range.
     */
    public int remove(final int idx) {
        if (idx >= 0 && idx < _count) {
            final int res = _data[idx];
            _count--;
            if (idx < _count) {
                System.arraycopy(_data, idx + 1, _data, idx, _count - idx);
            }
            return res;
        } else {
            // -1 can also be a stored value, so it does not prove the index was out of range.
            return -1;
        }
    }

    /**
     * Removes all values.
     */
    public void removeAll() {
        _count = 0;
    }

    /**
     * Sets the value at the given index.
     * 
     * @param idx
     *            The index to modify.
     * @param val
     *            The new value.
     * 
     * @return The old value, or -1 if the index was out of range.
     */
    public int set(final int idx, final int val) {
        if (idx >= 0 && idx < _count) {
            final int res = _data[idx];
            _data[idx] = val;
            return res;
        } else {
            return -1;
        }
    }

    /**
     * Sets the number of values in this list.
     * <p>
     * If the number is larger than the current number of elements, this grows
     * the list (allocating more space, if necessary). If the number is smaller,
     * the list is shrunk (some entries are removed).
     * 
     * @param size
     *            The new number of elements.
     */
    public void setSize(final int size) {
        // Growing exposes slots that are zero only when a new array is allocated. Otherwise they
        // keep values stored there earlier.
        ensureCapacity(size);
        _count = size;
    }

    public int size() {
        return _count;
    }

    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer();
        if (_count > 0) {
            buf.append("[");
            for (int i = 0; i < _count; i++) {
                // Every element, the last included, is followed by ", ".
                buf.append(_data[i]).append(", ");
            }
            buf.append("]");
        } else {
            // An empty list prints "no CP" rather than "[]".
            buf.append("no CP");
        }
        return buf.toString();
    }
}
