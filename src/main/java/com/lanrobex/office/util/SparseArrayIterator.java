/*
 * Iterates the values of a SparseArray in index order, skipping keys.
 */
package com.lanrobex.office.util;

import android.util.SparseArray;

import java.util.Iterator;

public class SparseArrayIterator<E> implements Iterator<E> {
	private SparseArray<E> _array;
	private int _size;
	private int _nextIdx;

	public SparseArrayIterator(SparseArray<E> a) {
		this._array = a;
		// The size is read once, so later changes to the array are not reflected in hasNext.
		this._size = this._array.size();
		this._nextIdx = 0;
	}

	@Override
	public boolean hasNext() {
		if (_nextIdx < _size) {
			return true;
		}
		return false;
	}

	@Override
	public E next() {
		// No bounds check here: callers must ask hasNext first.
		E val = _array.valueAt(_nextIdx);
		_nextIdx++;
		return val;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException("Not implemented.");
	}
}
