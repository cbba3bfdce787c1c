/*
 * Implements a doubly linked list between two empty sentinel nodes, head and tail, which are
 * created on first use; head.prev and tail.next stay null. Appending, iterating both ways,
 * inserting and removing through an iterator, clearing and splitting work. Indexed access, search,
 * bulk and array operations throw UnsupportedOperationException. Nodes unlinked by clear or by an
 * iterator's remove get null links, which a stale iterator on such a node detects before throwing
 * ConcurrentModificationException. No method takes a lock.
 */
package com.lanrobex.office.powerpoint.util;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public class LinkedListNoSync<E> implements List<E> {

	ListElement<E> head;

	ListElement<E> tail;

	private static class ListElement<E> {

		ListElement<E> next;
		ListElement<E> prev;
		E value;
	}

	/**
	 * Kept in step by add, by the iterator's add and remove, and by clear; split recounts it by
	 * walking the nodes.
	 */
	int size;

	public boolean add(E object) {
		initialize();
		// Nulls are rejected here; the iterator's remove and set treat a null value as having no
		// current element.
		if (object != null) {
			ListElement<E> newEntry = new ListElement<E>();
			newEntry.value = object;
			ListElement<E> oldLast = tail.prev;
			oldLast.next = newEntry;
			newEntry.prev = oldLast;
			newEntry.next = tail;
			tail.prev = newEntry;
			size++;
			return true;
		}
		throw new IllegalArgumentException();
	}

	private final void initialize() {
		if (head == null) {
			head = new ListElement<E>();
			tail = new ListElement<E>();
			head.next = tail;
			tail.prev = head;
		}
	}

	public int size() {
		return size;
	}

	public boolean isEmpty() {
		if (size == 0)
			return true;
		else
			return false;
	}

	public Iterator<E> iterator() {
		return listIterator();
	}

	public ListIterator<E> listIterator() {
		initialize();
		return new LinkedListIterator(head.next);
	}

	public ListIterator<E> listIterator(int index) {
		if (index >= 0 && index <= size) {
			// Walks from the nearer end: with 5 elements, index 1 takes one next() from the front,
			// index 4 takes one previous() from the tail, and index 5 takes no step.
			if (index < size >> 1) {
				ListIterator<E> iter = listIterator();
				while (index > 0) {
					iter.next();
					index--;
				}
				return iter;
			} else {
				initialize();
				LinkedListNoSync<E>.LinkedListIterator iter = new LinkedListIterator(
						tail);

				while (index < size) {
					iter.previous();
					index++;
				}
				return iter;
			}
		} else {
			throw new IndexOutOfBoundsException();
		}
	}

	public void clear() {
		if (head == null) {
			size = 0;
			return;
		}
		ListElement<E> curElement = head;
		ListElement<E> nextElement = null;

		// Every node, sentinels included, loses its links and value, so iterators still holding
		// one throw ConcurrentModificationException rather than walking on.
		while (true) {
			nextElement = curElement.next;
			curElement.next = null;
			curElement.prev = null;
			curElement.value = null;
			if (nextElement == null)
				break;
			curElement = nextElement;
		}

		head = null;
		tail = null;
		size = 0;
	}

	public void add(int index, E object) {

		throw new UnsupportedOperationException();
	}

	public boolean addAll(int index, Collection<? extends E> collection) {

		throw new UnsupportedOperationException();
	}

	public boolean addAll(Collection<? extends E> collection) {
		throw new UnsupportedOperationException();
	}

	public E set(int index, E object) {
		throw new UnsupportedOperationException();
	}

	public E get(int index) {

		throw new UnsupportedOperationException();
	}

	public boolean contains(Object object) {

		throw new UnsupportedOperationException();
	}

	public boolean containsAll(Collection<?> collection) {

		throw new UnsupportedOperationException();
	}

	public int indexOf(Object object) {

		throw new UnsupportedOperationException();
	}

	public int lastIndexOf(Object object) {

		throw new UnsupportedOperationException();
	}

	public List<E> subList(int start, int end) {

		throw new UnsupportedOperationException();
	}

	public Object[] toArray() {

		throw new UnsupportedOperationException();
	}

	public <T> T[] toArray(T[] array) {

		throw new UnsupportedOperationException();
	}

	public E remove(int index) {

		throw new UnsupportedOperationException();
	}

	public boolean remove(Object object) {

		throw new UnsupportedOperationException();
	}

	public boolean removeAll(Collection<?> collection) {

		throw new UnsupportedOperationException();
	}

	public boolean retainAll(Collection<?> collection) {

		throw new UnsupportedOperationException();
	}

	private class LinkedListIterator implements ListIterator<E> {

		ListElement<E> nextElement;

		ListElement<E> lastReturnedElement;

		public LinkedListIterator(ListElement<E> listelement) {
			nextElement = listelement;
		}

		private void checkIteratorValid() {
			if (nextElement.next == null && nextElement.prev == null) {
				throw new ConcurrentModificationException();
			}
		}

		public void add(E value) {
			checkIteratorValid();
			ListElement<E> element = new ListElement<E>();
			element.value = value;
			// Inserts before nextElement, so a following next() still returns the same element;
			// clearing lastReturnedElement makes remove and set throw until next() or previous()
			// is called again.
			element.next = nextElement;
			element.prev = nextElement.prev;
			nextElement.prev = element;
			element.prev.next = element;
			lastReturnedElement = null;
			LinkedListNoSync.this.size++;
		}

		public boolean hasNext() {
			checkIteratorValid();

			if (nextElement.next != null) {
				return true;
			}
			return false;
		}

		public E next() {

			checkIteratorValid();

			if (nextElement.next != null) {

				this.lastReturnedElement = nextElement;
				E value = nextElement.value;
				this.nextElement = nextElement.next;
				return value;
			}
			throw new NoSuchElementException();
		}

		public boolean hasPrevious() {
			checkIteratorValid();

			// The node before nextElement is a real element unless it is the head sentinel, whose
			// prev is null.
			if (nextElement.prev.prev != null) {
				return true;
			}
			return false;

		}

		public E previous() {
			checkIteratorValid();

			if (nextElement.prev.prev != null) {
				nextElement = nextElement.prev;
				// After previous() the returned node also becomes nextElement, so a later remove
				// moves nextElement to the node after it.
				lastReturnedElement = nextElement;
				return nextElement.value;
			}
			throw new NoSuchElementException();
		}

		public int nextIndex() {
			throw new UnsupportedOperationException();
		}

		public int previousIndex() {
			throw new UnsupportedOperationException();
		}

		public void remove() {

			if (lastReturnedElement == null || lastReturnedElement.value == null) {
				throw new IllegalStateException();
			} else {
				// In both directions the iterator ends on the successor of the removed node, whose
				// links are nulled so other iterators on it fail.
				nextElement = lastReturnedElement.next;
				lastReturnedElement.next.prev = lastReturnedElement.prev;
				lastReturnedElement.prev.next = lastReturnedElement.next;

				lastReturnedElement.next = null;
				lastReturnedElement.prev = null;
				lastReturnedElement.value = null;
				lastReturnedElement = null;
				LinkedListNoSync.this.size--;
			}
		}

		public void set(E value) {
			checkIteratorValid();
			if (lastReturnedElement == null || lastReturnedElement.value == null) {
				throw new IllegalStateException();
			}

			lastReturnedElement.value = value;
		}
	}

	private final void countObjects() {
		if (head != null) {
			size = 0;
			ListElement<E> element = head.next;
			// Counts nodes from the first real element up to the tail sentinel, leaving the
			// sentinel itself out.
			while (element.next != null) {
				size++;
				element = element.next;
			}
		} else {
			size = 0;
		}
	}

	public ListIterator<E> reverseListIterator() {
		initialize();
		return new LinkedListIterator(tail);
	}

	public LinkedListNoSync<E> split(ListIterator<E> listEter) // 前闭后开区间
	{
		LinkedListNoSync<E> newList = new LinkedListNoSync<E>();
		// The iterator must come from this list; the cast fails for any other iterator class.
		LinkedListIterator iter = (LinkedListIterator) listEter;

		ListElement<E> nextElement = iter.nextElement;
		// Moves nextElement and everything after it into the new list. For a, b, c, d with the
		// iterator before c, this list keeps a, b, the new list gets c, d, and the iterator is
		// left at the end. If the iterator is already at the end, the returned list is empty.
		if (nextElement != tail)// iterator not at the end
		{
			iter.nextElement = tail;
			iter.lastReturnedElement = null;
			newList.initialize();
			ListElement<E> element = nextElement.prev;
			newList.head.next = nextElement;
			nextElement.prev = newList.head;
			nextElement = tail.prev;
			newList.tail.prev = nextElement;
			nextElement.next = newList.tail;
			tail.prev = element;
			element.next = tail;
			countObjects();
			newList.countObjects();
		}
		return newList;
	}

}
