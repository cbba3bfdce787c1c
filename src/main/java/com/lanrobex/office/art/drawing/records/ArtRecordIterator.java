package com.lanrobex.office.art.drawing.records;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * An iterator over a list of records.
 * 
 * @see ArtRecord
 */
/*package*/ final class ArtRecordIterator implements Iterator {
	private final List list;
	private int index;

	/**
	 * Constructs an OliveArtIterator.
	 * @param list
	 *            the list to iterate over.
	 */
	public ArtRecordIterator(List list) {
		// Holds the caller's list itself, so changes made to it show up in this iteration.
		this.list = list;
		index = 0;
	}

	@Override
	public final boolean hasNext() {
		if (index < list.size())
			return true;
		else
			return false;
	}

	/**
	 * Not supported.
	 * @throws UnsupportedOperationException
	 *             always.
	 */
	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object next() {
		if (!hasNext())
			throw new NoSuchElementException();
		// Every element must be an ArtRecord, or this cast throws ClassCastException.
		return (ArtRecord) list.get(index++);
	}
}
