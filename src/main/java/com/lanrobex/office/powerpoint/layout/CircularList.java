/*
 * Keeps a doubly linked sequence of values between two sentinel links that are created on first
 * use. The sentinels have null outer pointers, so walking stops where next or previous is null.
 * Values enter through add at the end or through CircularListIterator, which edits links directly
 * and updates size. split cuts the chain at an iterator and moves the rest into a new list. Most
 * index- and search-based List operations throw UnsupportedOperationException, so callers work
 * through iterators.
 */
package com.lanrobex.office.powerpoint.layout;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class CircularList implements List {
	/**
	 * Number of value links between the sentinels; add and the iterator's add and remove adjust
	 * it, and recount rebuilds it after split.
	 */
	int size;
	Link tail;
	Link head;

	/**
	 * Creates both sentinels, linked to each other, the first time they are needed; until then
	 * head is null, which clear and recount treat as an empty list.
	 */
	private final void ensureSentinels() {
		if (this.head == null) {
			this.head = new Link((byte) 0);
			this.tail = new Link((byte) 0);
			this.head.next = this.tail;
			this.tail.previous = this.head;
		}
	}

	/**
	 * Counts by walking from the first value link until reaching the link whose next is null,
	 * which is the tail sentinel.
	 */
	private final void recount() {
		if (this.head != null) {
			size = 0;
			Link p = this.head.next;
			while (p.next != null) {
				++size;
				p = p.next;
			}
		} else
			this.size = 0;
	}

	/**
	 * Moves every link from the iterator's position to the end into a new list and leaves the
	 * iterator at this list's tail; pos must be an iterator over this list. Example: values a, b,
	 * c with the iterator before b leave a here and give b, c to the new list. Both sizes are
	 * walked again because the iterator holds no index.
	 */
	public final CircularList split(final ListIterator pos) {
		final CircularList nl = new CircularList();
		final CircularListIterator iter = (CircularListIterator) pos;
		final Link m = iter.next;
		// Iterator already at the end: nothing moves, and the returned list has no sentinels yet.
		if (m != this.tail) {
			iter.next = this.tail;
			// Clearing last makes a following remove or set on the iterator throw instead of
			// touching a link now owned by the new list.
			iter.last = null;
			nl.ensureSentinels();
			final Link p = m.previous;
			nl.head.next = m;
			m.previous = nl.head;
			final Link q = this.tail.previous;
			nl.tail.previous = q;
			q.next = nl.tail;
			// Reattaches this tail after p, the link before the cut, which closes off this list.
			this.tail.previous = p;
			p.next = this.tail;
			this.recount();
			nl.recount();
		}
		return nl;
	}

	public final ListIterator tailIterator() {
		this.ensureSentinels();
		return new CircularListIterator(this, this.tail);
	}

	@Override
	public final void add(final int index, final Object o) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean add(final Object o) {
		this.ensureSentinels();
		// Null is refused here because the iterator's remove and set treat a null value as a
		// sentinel or an already removed link.
		if (o != null) {
			final Link link = new Link((byte) 0);
			link.value = o;
			// Links the new value in just before the tail sentinel.
			final Link p = tail.previous;
			p.next = link;
			link.previous = p;
			link.next = this.tail;
			this.tail.previous = link;
			++this.size;
			return true;
		}
		throw new IllegalArgumentException();
	}

	@Override
	public final boolean addAll(final int index, final Collection c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean addAll(final Collection arg0) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void clear() {
		Link p = head;
		// Sentinels are created lazily, so there may be nothing to unlink.
		if (p == null) {
			this.size = 0;
			return;
		}
		// Detaches every link, sentinels included, so iterators still pointing into the old chain
		// fail their check with ConcurrentModificationException.
		while (true) {
			final Link q;
			q = p.next;
			p.next = null;
			p.previous = null;
			p.value = null;
			if (q != null)
				p = q;
			else
				break;
		}
		this.head = null;
		this.tail = null;
		this.size = 0;
	}

	@Override
	public final boolean contains(final Object o) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean containsAll(final Collection c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object get(final int index) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final int indexOf(final Object o) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean isEmpty() {
		if (this.size == 0)
			return true;
		return false;
	}

	@Override
	public final Iterator iterator() {
		return listIterator();
	}

	@Override
	public final int lastIndexOf(final Object o) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final ListIterator listIterator() {
		this.ensureSentinels();
		// Starts before the first value; on an empty list this is the tail sentinel, so hasNext is
		// false.
		return new CircularListIterator(this, this.head.next);
	}

	@Override
	public final ListIterator listIterator(int index) {
		if (index < 0 || index > this.size)
			throw new IndexOutOfBoundsException();
		// Walks from the nearer end. Example: with size 10, index 7 starts at the tail and steps
		// back 3 times, and index 2 starts at the head and steps forward twice. An index equal to
		// size takes the tail iterator with no steps.
		if (index < size >> 1) {
			ListIterator iter;
			iter = listIterator();
			while (index > 0) {
				iter.next();
				--index;
			}
			return iter;
		} else {
			ListIterator iter;
			iter = tailIterator();
			while (index < this.size) {
				iter.previous();
				++index;
			}
			return iter;
		}
	}

	@Override
	public final Object remove(final int index) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean remove(final Object o) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean removeAll(final Collection c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean retainAll(final Collection c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object set(final int index, final Object o) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final int size() {
		return size;
	}

	@Override
	public final List subList(final int fromIndex, final int toIndex) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object[] toArray() {
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object[] toArray(final Object[] a) {
		throw new UnsupportedOperationException();
	}
}
