/*
 * Keeps parallel int keys and values sorted by ascending key, in arrays that grow to even
 * capacities, with size counting the used slots. Lookups go through indexFor, a lower-bound
 * search. Every insert or removal moves entries with shift, which grows the arrays when needed and
 * clears vacated value slots.
 */
package com.lanrobex.office.powerpoint.sequence;

import java.io.Serializable;

import com.lanrobex.office.powerpoint.layout.Searches;

public abstract class SortedObjectArray implements Serializable {
	/**
	 * Keys of elements. For each key in the array, the associate element can be
	 * retrieved by the corresponding index in {@link #values} array.
	 */
	protected int[] keys;

	/**
	 * Elements.
	 */
	protected Object[] values;

	protected int size;

	public SortedObjectArray() {
		allocate(2);
	}

	protected SortedObjectArray(final int reqCapacity) {
		allocate(roundCapacity(reqCapacity));
	}

	private void allocate(final int size) {
		// Discards any existing contents and resets the count to zero.
		values = new Serializable[size];
		keys = new int[size];
		this.size = 0;
	}

	private static int roundCapacity(final int reqCapacity) {
		// Rounds up to an even number: 3 and 4 give 4, and 5 gives 6.
		return (reqCapacity - 1 + 2) / 2 * 2;
	}

	public final int lastKey() {
		if (this.size > 0) {
			return this.keys[this.size - 1];
		}
		throw new IllegalStateException("No element.");
	}

	public final int keyAt(final int index) {
		return keys[index];
	}

	protected final void append(final int key, final Serializable val) {
		// Neither grows the arrays nor checks order, so callers must append ascending keys within
		// capacity, as readExternal does with a store sized in advance.
		this.keys[size] = key;
		this.values[size] = val;
		++this.size;
	}

	public final int size() {
		return size;
	}

	/**
	 * @return Index of inserted object.
	 */
	public final int put(final int key, final Serializable val) {
		// An existing equal key has its value replaced in place and size stays the same; otherwise
		// a slot is opened at the lower-bound index. Size is stored after the write, because shift
		// only returns it.
		final int index = this.indexFor(key);
		int curElements;
		if (index < this.size && this.keys[index] == key)
			curElements = -1;
		else
			curElements = this.shift(index, 1);
		this.values[index] = val;
		this.keys[index] = key;
		if (curElements != -1)
			this.size = curElements;
		return index;
	}

	public final Serializable valueAt(final int index) {
		return (Serializable) values[index];
	}

	public final void removeRange(final int begin, final int end) {
		if (begin > end)
			throw new IllegalArgumentException("End index large than start index.");
		if (begin < 0)
			throw new IllegalArgumentException("Start index less than zero.");
		if (end > this.size)
			throw new IllegalArgumentException("End index large than count.");
		// deleteCount is negative, so shifting the tail down from end to begin removes slots begin
		// to end-1. Example: size 6, begin 1 and end 3 leave 4 entries.
		final int deleteCount = begin - end;
		this.setSize(end, deleteCount);
	}

	public final boolean containsKey(final int key) {
		final int index = this.indexFor(key);
		return index < this.size && keys[index] == key;
	}

	/**
	 * Returns 0 on an empty array, since Searches.lowerBound needs at least one element.
	 */
	public final int indexFor(final int key) {
		if (this.size > 0)
			return Searches.lowerBound(this.keys, key, this.size);
		return 0;
	}

	protected final void setSize(final int index, final int delta) {
		this.size = shift(index, delta);
	}

	/**
	 * Moves entries from index onward by delta slots and returns the new count without storing it,
	 * so callers can fill the opened gap before setting the size. When growing, it copies into
	 * fresh arrays of the rounded capacity. Opened slots keep stale contents until written.
	 * Example: with size 3 and capacity 4, shift(1, 1) moves slots 1-2 to 2-3 and returns 4.
	 */
	protected final int shift(final int index, final int delta) {
		if (index < 0 || index > size)
			throw new IndexOutOfBoundsException("Element count " + this.size + " but index is " + index);
		final int moveCount = this.size - index;
		final int curElements = this.size + delta;
		if (curElements > values.length) {
			final int cap = roundCapacity(curElements);
			final int[] newkeys = new int[cap];
			final Serializable[] newvalues = new Serializable[cap];
			System.arraycopy(values, 0, newvalues, 0, index);
			System.arraycopy(keys, 0, newkeys, 0, index);
			if (moveCount > 0) {
				System.arraycopy(values, index, newvalues, index + delta, moveCount);
				System.arraycopy(keys, index, newkeys, index + delta, moveCount);
			}
			values = newvalues;
			keys = newkeys;
		} else if (moveCount > 0) {
			System.arraycopy(values, index, values, index + delta, moveCount);
			System.arraycopy(keys, index, keys, index + delta, moveCount);
		}
		// When shrinking, value slots past the new count are cleared; keys are left as they are.
		for (int i = curElements; i < this.size; ++i)
			values[i] = null;
		return curElements;
	}

	public final Serializable get(final int key) {
		// Returns the value at the first key at or above key, which need not equal key; it returns
		// null only when key is past every stored key.
		final int index = this.indexFor(key);
		if (index >= size)
			return null;
		return (Serializable) this.values[index];
	}
}
