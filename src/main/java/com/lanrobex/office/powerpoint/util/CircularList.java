/*
 * A doubly linked list of non-null elements kept between a head and a tail sentinel. The sentinels
 * are created lazily on the first add or iteration and dropped by clear. Only appending, size
 * queries, iteration and splitting work; the index-based and search methods throw
 * UnsupportedOperationException. ListNodeIterator moves over the nodes directly, and splitAt reads
 * and rewrites its next and lastReturned fields. That is how it detaches everything from the
 * iterator's cursor to the end into a new list, after which both lists recount their sizes by
 * walking.
 */
package com.lanrobex.office.powerpoint.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/** 带有哨兵头尾节点的双向链表，只支持部分List操作。 */
public final class CircularList implements List {
	/**
	 * Sentinels carry no value, and every element lies strictly between head and tail. Both are
	 * null until ensureSentinels runs or after clear.
	 */
	ListNode head;
	ListNode tail;
	/**
	 * Changed by add and clear, and recomputed by walking the nodes after a split.
	 */
	int size;

	@Override
	public final boolean add(Object element) {
		ensureSentinels();

		// Null elements are rejected with IllegalArgumentException.
		if (element != null) {
			ListNode node = new ListNode();
			node.value = element;

			// The node is linked just before tail, so the list keeps insertion order and appending
			// takes constant time.
			ListNode last = tail.previous; // tail之前的最后一个node(可能是head dummy)
			last.next = node;
			node.previous = last;
			node.next = tail;
			tail.previous = node;

			size++;

			return true;
		} else {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Does nothing once the sentinels exist, so it is safe to call before every operation that
	 * touches head or tail.
	 */
	private final void ensureSentinels() {
		if (head == null) {
			head = new ListNode();
			tail = new ListNode();

			head.next = tail;
			tail.previous = head;
		}
	}

	@Override
	public final int size() {
		return size;
	}

	@Override
	public final boolean isEmpty() {
		return size == 0;
	}

	@Override
	public final Iterator iterator() {
		return listIterator();
	}

	@Override
	public final ListIterator listIterator() {
		ensureSentinels();

		// Starts before the first real node; for an empty list head.next is tail, so the iterator
		// has nothing to return.
		return new ListNodeIterator(this, head.next);
	}

	@Override
	public final ListIterator listIterator(int index) {
		if (index < 0 || index > size) {
			throw new IndexOutOfBoundsException();
		}

		// Walks from the nearer end. With size 10 and index 7, 7 < 5 is false, so it starts at
		// tail and steps back 3 times.
		if (index < size >> 1) { // 使用正向iterator
			ListIterator iter = listIterator();
			for (; index > 0; index--) {
				iter.next();
			}
			return iter;
		} else { // 使用反向iterator
			ListIterator iter = new ListNodeIterator(this, tail);
			for (; index < size; index++) {
				iter.previous();
			}
			return iter;
		}
	}

	@Override
	public final void clear() {
		// Every node is unlinked, the sentinels included, and head becomes null, so the next add
		// or iteration creates fresh sentinels.
		for (ListNode node = head, next; node != null; node = next) {
			next = node.next;

			node.next = null;
			node.previous = null;
			node.value = null;
		}

		head = tail = null;
		size = 0;
	}

	@Override
	public final void add(int index, Object element) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean addAll(int index, Collection c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean addAll(Collection c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object set(int index, Object element) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object get(int index) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean contains(Object o) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean containsAll(Collection c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final int indexOf(Object o) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final int lastIndexOf(Object o) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object[] toArray() {
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object[] toArray(Object[] a) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final List subList(int fromIndex, int toIndex) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object remove(int index) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean remove(Object o) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean removeAll(Collection c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean retainAll(Collection c) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Counts the nodes after head up to the one whose next is null, which is the tail sentinel.
	 */
	private final void recountSize() {
		if (head != null) {
			size = 0;
			for (ListNode node = head.next; node.next != null; node = node.next) {
				size++;
			}
		} else {
			size = 0;
		}
	}

	/** 返回一个从林表尾开始的iterator。 */
	public final ListIterator descendingIterator() {
		// Positioned at tail, so the first previous() call returns the last element.
		ensureSentinels();

		return new ListNodeIterator(this, tail);
	}

	/**
	 * 将这个list在iter的地方拆开，返回后半部分。
	 * <p>
	 * 即this list的后半部分是iter.current()、原下一个项、原下一个项的下一个... 到tail的部分链表
	 * <p>
	 * 前半部分是head到iter.previous()链表
	 * <p>
	 * 最后iter会停留在这个list的末尾
	 */
	public final CircularList splitAt(ListIterator iter) {
		// If the cursor is already at the end, nothing is moved and the returned list is empty
		// with no sentinels yet.
		CircularList another = new CircularList();

		ListNodeIterator iterNode = (ListNodeIterator) iter;
		ListNode current = iterNode.next;
		if (current != tail) {
			ListNode savedTail = tail;

			// The cursor moves to this list's tail and lastReturned is cleared, so the iterator is
			// left at the end of the shortened list.
			iterNode.next = savedTail;
			iterNode.lastReturned = null;

			another.ensureSentinels();

			// savedLast is the node just before the cut, possibly the head sentinel, and it
			// becomes this list's last node.
			ListNode savedLast = current.previous;
			another.head.next = current;
			current.previous = another.head;
			// For A, B, C, D with the cursor before C, the new list gets C and D, this list keeps
			// A and B, and both recount to 2.
			ListNode lastNode = savedTail.previous;
			another.tail.previous = lastNode;
			lastNode.next = another.tail;

			savedTail.previous = savedLast;
			savedLast.next = savedTail;

			recountSize();
			another.recountSize();
		}

		return another;
	}
}
