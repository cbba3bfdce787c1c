/*
 * A doubly linked list whose head and tail are sentinel nodes, created lazily by initialize on the
 * first add or iterator request. Null elements are rejected, so a node with a null value is either
 * a sentinel or one already unlinked. Most index-based and bulk List methods throw
 * UnsupportedOperationException, leaving add(E), the ListIterator and split as the working paths.
 * The size field is adjusted by add and by iterator add and remove, and recounted by walking the
 * nodes after split. None of this is synchronized.
 */
package com.lanrobex.list;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A simple, unsynchronized linked-list implementation.
 */
public class LinkedListNoSync<E> implements List<E> {

	/**
	 * Node shared by the list and its iterators; sentinels keep a null value, and remove and clear
	 * set value and both links to null.
	 */
	private static class ListElement<E> {
		E value;
		ListElement<E> next;
		ListElement<E> prev;
	}

	/**
	 * nextElement is the node the next call to next() returns, or the tail sentinel at the end;
	 * lastReturnedElement is the target of remove and set, cleared after add and remove.
	 */
	private class LinkedListIterator implements ListIterator<E> {
		ListElement<E> lastReturnedElement;
		ListElement<E> nextElement;

		public LinkedListIterator(final ListElement<E> elem) {
			this.nextElement = elem;
		}

		@Override
		public void add(final E value) {
			this.checkIteratorValid();
			if (value == null) {
				throw new IllegalArgumentException();
			}
			// The new node goes just before nextElement, so a following next() still returns the
			// same element; nextElement.prev is never null because head precedes every real node
			// and tail.
			final ListElement<E> ele = new ListElement<E>();
			ele.value = value;
			ele.next = this.nextElement;
			ele.prev = this.nextElement.prev;
			this.nextElement.prev = ele;
			ele.prev.next = ele;
			this.lastReturnedElement = null;
			LinkedListNoSync.this.size++;
		}

		private void checkIteratorValid() {
			// Only unlinked nodes have both links null; each sentinel keeps one link until clear,
			// so an iterator over a cleared list or standing on a removed node fails here.
			if (this.nextElement.next == null && this.nextElement.prev == null) {
				throw new ConcurrentModificationException();
			}
		}

		@Override
		public boolean hasNext() {
			this.checkIteratorValid();
			return this.nextElement.next != null;
		}

		@Override
		public boolean hasPrevious() {
			this.checkIteratorValid();
			// Head is the only node whose prev is null, so a previous element exists unless
			// nextElement directly follows head.
			return this.nextElement.prev.prev != null;
		}

		@Override
		public E next() {
			this.checkIteratorValid();
			if (this.nextElement.next != null) {
				this.lastReturnedElement = this.nextElement;
				final E value = this.nextElement.value;
				this.nextElement = this.nextElement.next;
				return value;
			}
			throw new NoSuchElementException();
		}

		@Override
		public int nextIndex() {
			throw new UnsupportedOperationException();
		}

		@Override
		public E previous() {
			this.checkIteratorValid();
			if (this.nextElement.prev.prev != null) {
				// After previous(), the returned node is also nextElement, so calling next() right
				// away returns the same element again.
				this.nextElement = this.nextElement.prev;
				this.lastReturnedElement = this.nextElement;
				return this.nextElement.value;
			}
			throw new NoSuchElementException();
		}

		@Override
		public int previousIndex() {
			throw new UnsupportedOperationException();
		}

		@Override
		public void remove() {
			// The value check rejects sentinels and already removed nodes. Setting nextElement to
			// lastReturned.next covers both directions: after next() it is unchanged, after
			// previous() it steps past the removed node.
			if (this.lastReturnedElement != null && this.lastReturnedElement.value != null) {
				this.nextElement = this.lastReturnedElement.next;
				this.lastReturnedElement.next.prev = this.lastReturnedElement.prev;
				this.lastReturnedElement.prev.next = this.lastReturnedElement.next;
				this.lastReturnedElement.next = null;
				this.lastReturnedElement.prev = null;
				this.lastReturnedElement.value = null;
				this.lastReturnedElement = null;
				LinkedListNoSync.this.size--;
			} else {
				throw new IllegalStateException();
			}
		}

		@Override
		public void set(final E value) {
			this.checkIteratorValid();
			if (value == null) {
				throw new IllegalArgumentException();
			}
			if (this.lastReturnedElement != null && this.lastReturnedElement.value != null) {
				this.lastReturnedElement.value = value;
			} else {
				throw new IllegalStateException();
			}
		}
	}

	ListElement<E> head;

	ListElement<E> tail;
	int size;

	public LinkedListNoSync() {
	}

	@Override
	public boolean add(final E value) {
		this.initialize();

		if (value != null) {
			final ListElement<E> newEle = new ListElement<E>();
			newEle.value = value;

			// Appends just before the tail sentinel; for an empty list head<->tail becomes
			// head<->A<->tail with size 1.
			final ListElement<E> lastElement = this.tail.prev;
			lastElement.next = newEle;
			newEle.prev = lastElement;
			newEle.next = this.tail;
			this.tail.prev = newEle;

			this.size++;
			return true;
		}

		throw new IllegalArgumentException();
	}

	@Override
	public void add(final int location, final E object) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean addAll(final Collection<? extends E> collection) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean addAll(final int location, final Collection<? extends E> collection) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void clear() {
		ListElement<E> curElement = this.head;
		ListElement<E> nextElement = null;

		// a list that was never initialized has nothing to unlink
		if (curElement == null) {
			this.size = 0;
			return;
		}

		// Walks from head through tail, nulling every link and value so existing iterators fail
		// checkIteratorValid; the loop ends after tail, whose next is null.
		do {
			nextElement = curElement.next;
			curElement.next = null;
			curElement.prev = null;
			curElement.value = null;
			curElement = nextElement;
		} while (nextElement != null);

		this.head = null;
		this.tail = null;
		this.size = 0;
	}

	@Override
	public boolean contains(final Object object) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean containsAll(final Collection<?> collection) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Counts the real nodes between the sentinels by stopping at tail, the only node with a null
	 * next.
	 */
	private final void countObjects() {
		if (this.head != null) {
			int counter = 0;
			ListElement<E> curElement = this.head.next;
			while (curElement.next != null) {
				counter++;
				curElement = curElement.next;
			}
			this.size = counter;
		} else {
			this.size = 0;
		}
	}

	@Override
	public E get(final int location) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int indexOf(final Object object) {
		throw new UnsupportedOperationException();
	}

	private final void initialize() {
		if (this.head == null) {
			this.head = new ListElement<E>();
			this.tail = new ListElement<E>();
			this.head.next = this.tail;
			this.tail.prev = this.head;
		}
	}

	@Override
	public boolean isEmpty() {
		return this.size == 0;
	}

	@Override
	public Iterator<E> iterator() {
		return this.listIterator();
	}

	@Override
	public int lastIndexOf(final Object object) {
		throw new UnsupportedOperationException();
	}

	@Override
	public ListIterator<E> listIterator() {
		this.initialize();
		return new LinkedListIterator(this.head.next);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.List#listIterator(int)
	 * 
	 * @param index requires average of n/2 linear steps
	 */
	@Override
	public ListIterator<E> listIterator(int index) {
		this.initialize();
		// With size 10, index 3 (below 5) walks forward 3 steps from the first element, index 7
		// starts at tail and steps back 3 times, and index 10 returns an iterator at tail without
		// moving.
		if (index >= 0 && index <= this.size) {
			if (index < (this.size >> 1)) {
				final ListIterator<E> li = this.listIterator();
				while (index > 0) {
					li.next();
					index--;
				}
				return li;
			}
			// this is obviously meant for larger index values
			final LinkedListIterator li = new LinkedListIterator(this.tail);
			while (index < this.size) {
				li.previous();
				index++;
			}
			return li;
		}
		throw new IndexOutOfBoundsException();
	}

	@Override
	public E remove(final int location) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean remove(final Object object) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean removeAll(final Collection<?> collection) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean retainAll(final Collection<?> collection) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Starting at tail makes hasNext false at once, so traversal uses hasPrevious and previous.
	 */
	public ListIterator<E> reverseListIterator() {
		this.initialize();
		return new LinkedListIterator(this.tail);
	}

	@Override
	public E set(final int location, final E object) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int size() {
		return this.size;
	}

	/**
	 * Moves every element from the iterator's next element to the end into a new list; the
	 * iterator must belong to this list because of the cast. For A B C D with next() having
	 * returned B, this keeps A B and the new list gets C D. If the iterator is at the end, an
	 * empty list without sentinels comes back.
	 */
	public LinkedListNoSync<E> split(final ListIterator<E> listIterator) {

		final LinkedListNoSync<E> newList = new LinkedListNoSync<E>(); // new list
		final LinkedListIterator li = (LinkedListIterator) listIterator; // the iterator of this list
		ListElement<E> movedElement = li.nextElement;

		if (movedElement != this.tail) // nothing to split if the iterator is at the end
		{
			li.nextElement = this.tail; // makes hasNext() return false on this iterator
			li.lastReturnedElement = null;

			newList.initialize(); // make sure head and tail exist

			final ListElement<E> lastKept = movedElement.prev; // the last element kept in this list
			newList.head.next = movedElement; // connect new list
			movedElement.prev = newList.head;
			// Reused to hold the last node of this list, which becomes the last node of the new
			// list.
			movedElement = this.tail.prev;
			newList.tail.prev = movedElement;
			movedElement.next = newList.tail;

			this.tail.prev = lastKept; // cut this list
			lastKept.next = this.tail;

			// The number of moved nodes is not tracked, so both sizes are found by walking each
			// list.
			this.countObjects(); // count objects in both lists
			newList.countObjects();
		}
		return newList;

	}

	@Override
	public List<E> subList(final int start, final int end) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object[] toArray() {
		throw new UnsupportedOperationException();
	}

	@Override
	public <T> T[] toArray(final T[] array) {
		throw new UnsupportedOperationException();
	}

}
