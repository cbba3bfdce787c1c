/*
 * Walks and edits a CircularList by holding the link that next() would return and the link
 * returned last. add, remove and set relink nodes directly and adjust the owner's size. A link
 * with both pointers null has been unlinked, and the iterator reports reaching one as concurrent
 * modification.
 */
package com.lanrobex.office.powerpoint.layout;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;
import java.util.NoSuchElementException;

final class CircularListIterator implements ListIterator {
	final CircularList owner;
	/**
	 * next is the link the next call to next() returns; last is the link returned by the latest
	 * next() or previous(), or null after add, remove or split.
	 */
	Link next;
	Link last;

	public CircularListIterator(final CircularList owner, final Link next) {
		super();
		this.owner = owner;
		this.next = next;
	}

	/**
	 * A current link with both pointers cleared was removed by another iterator or by clear.
	 */
	private void checkModification() {
		if (this.next.next == null && this.next.previous == null)
			throw new ConcurrentModificationException();
	}

	@Override
	public final void add(final Object o) {
		checkModification();
		final Link link = new Link((byte) 0);
		link.value = o;
		// Inserts before next, so a following next() still returns the same element; last is
		// cleared so remove and set cannot follow an add.
		link.next = this.next;
		link.previous = this.next.previous;
		this.next.previous = link;
		link.previous.next = link;
		this.last = null;
		++owner.size;
	}

	@Override
	public final boolean hasNext() {
		checkModification();
		if (this.next.next != null)
			return true;
		return false;
	}

	@Override
	public final boolean hasPrevious() {
		checkModification();
		// True unless the link before next is the head sentinel.
		if (this.next.previous.previous != null)
			return true;
		return false;
	}

	@Override
	public final Object next() {
		checkModification();
		if (this.next.next != null) {
			this.last = this.next;
			final Object obj = this.next.value;
			this.next = this.next.next;
			return obj;
		}
		throw new NoSuchElementException();
	}

	@Override
	public final int nextIndex() {
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object previous() {
		checkModification();
		if (this.next.previous.previous != null) {
			this.next = this.next.previous;
			this.last = this.next;
			return this.next.value;
		}
		throw new NoSuchElementException();
	}

	@Override
	public final int previousIndex() {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void remove() {
		// No modification check here. The removed link gets null pointers and value, so other
		// iterators holding it then fail. After previous(), last equals next, so next moves
		// forward past the removed link.
		if (last == null || last.value == null)
			throw new IllegalStateException();
		this.next = this.last.next;
		this.last.next.previous = this.last.previous;
		this.last.previous.next = this.last.next;
		this.last.next = null;
		this.last.previous = null;
		this.last.value = null;
		this.last = null;
		--owner.size;
	}

	@Override
	public final void set(final Object o) {
		checkModification();
		if (last == null || last.value == null)
			throw new IllegalStateException();
		last.value = o;
	}
}
