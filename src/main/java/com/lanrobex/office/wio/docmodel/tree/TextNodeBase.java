package com.lanrobex.office.wio.docmodel.tree;

import com.lanrobex.office.wio.docmodel.ITextObject;
import com.lanrobex.util.ArrayUtils;

import junit.framework.Assert;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Keeps nodes and ends as parallel arrays. Slot 0 is a sentinel with a null node and end 0, and
 * size counts it. ends[i] is the exclusive end offset of node i within the whole text. So ends
 * [0,5,8] means node 1 covers 0..4 and node 2 covers 5..7.
 */
public abstract class TextNodeBase<T extends ITextObject> implements ITextObject {

	private static final long serialVersionUID = 6891313868444087855L;
	protected static final boolean DEBUG = false;

	protected T[] nodes;
	protected int[] ends;
	protected int size;

	public TextNodeBase() {
		init(getGranularity());
	}


	protected int computeAllocSize(int size) {
		int gran = getGranularity();
		// Rounds up to a multiple of the granularity. With granularity 16, a size of 17 gives 32
		// and a size of 16 gives 16.
		return gran * ((size + gran - 1) / gran);
	}

	protected void init(int allocSize) {
		nodes = allocArray(allocSize);
		// Slot 0 is the sentinel, so appends can always read ends[size - 1].
		nodes[0] = null;
		ends = new int[allocSize];
		ends[0] = 0;
		size = 1;
	}


	/**
	 * Gets the minimum amount the arrays should grow by.
	 * @return The minimum amount the arrays should grow by.
	 */
	protected abstract int getGranularity();

	/**
	 * Allocates an array of the containing type and with the given capacity.
	 * @param capacity How large the array is (ie. how many piece the array can contain.
	 * @return A new array with the given capacity.
	 */
	protected abstract T[] allocArray(int capacity);

	/**
	 * Gets the maximum number of T objects the array is allowed to contain.
	 * @return The maximum size of the array.
	 */
	protected abstract int getMaxSize();


	@Override
	public int getTextLength() {
		// The last end is the total length, and it is 0 when only the sentinel is present.
		return ends[size - 1];
	}

	public void check() {
		if (!(nodes[0] == null && ends[0] == 0))
			throw new IllegalStateException("Invalid TextNodeBase");

		int i;
		// Used slots must have non-null nodes and strictly rising ends. That means every node has
		// a length above zero.
		for (i = 1; i < size && ends[i] > ends[i - 1] && nodes[i] != null; i++) {
		}
		if (i == size) {
			// Slots past size must be cleared to null and 0, so any code that shrinks size must
			// also clear the freed slots.
			for (; i < nodes.length && ends[i] == 0 && nodes[i] == null; i++) {
			}
		}
		if (i != nodes.length)
			throw new IllegalStateException("Invalid TextNodeBase");
	}

	protected int getFreeSpace() {
		return nodes.length - size;
	}

	protected int getMaxFreeSpace() {
		return getMaxSize() - size;
	}

	protected boolean isFull() {
		if (size >= getMaxSize())
			return true;
		return false;
	}

	// WARNING: DOES NOT UPDATE THE ENDS INDICES!!!
	protected void growArraysIfNeeded() {
		if (size == nodes.length)
			growArrays();
	}

	// WARNING: DOES NOT UPDATE THE ENDS INDICES!!!
	protected void growArrays() {
		doGrowArrays(nodes.length + getGranularity());
	}

	// WARNING: DOES NOT UPDATE THE ENDS INDICES!!!
	protected void growArraysTo(int length) {
		if (size < length) {
			doGrowArrays(computeAllocSize(length));
		}
	}

	private void doGrowArrays(int newCapacity) {
		if (newCapacity > nodes.length) {
			Preconditions.checkArgument(newCapacity <= getMaxSize());

			ITextObject[] newContainers = allocArray(newCapacity);
			// Copies only the used slots, so the new tail starts as null and 0, as check()
			// expects.
			System.arraycopy(nodes, 0, newContainers, 0, size);
			nodes = (T[]) newContainers;

			int[] newLengths = new int[newCapacity];
			System.arraycopy(ends, 0, newLengths, 0, size);
			ends = newLengths;
		}
	}


	protected void appendObject(T node) {
		growArraysIfNeeded();
		appendObjectDirect(node);
	}

	/**
	 * Appends the piece to the array.
	 *
	 * NOTE: There must be enough space in the arrays to append the
	 * piece before calling this method or the method will fail!!!
	 *
	 * @param node Object to append.
	 */
	protected void appendObjectDirect(T node) {
		nodes[size] = node;
		// Ends are cumulative. With ends [0,5], appending a node of length 3 sets the new end to
		// 8.
		ends[size] = ends[size - 1] + node.getTextLength();
		size++;
	}

	/**
	 * Adds the provided pieces into the array.  This does not do any splitting.
	 * No more pieces are appended than the maximum size allows.
	 *
	 * @param nodes The elements to append
	 * @return The number of elements actually appended.
	 */
	protected int appendObjects(T[] nodes) {
		return appendObjects(nodes, 0, nodes.length);
	}

	/**
	 * Adds the provided pieces into the array.  This does not do any splitting.
	 * No more pieces are appended than the maximum size allows.
	 *
	 * @param nodes The elements to append
	 * @param start The starting index of elements to append.
	 * @return The number of elements actually appended.
	 */
	protected int appendObjects(T[] nodes, int start) {
		return appendObjects(nodes, start, nodes.length - start);
	}

	/**
	 * Adds the provided pieces into the array.  This does not do any splitting.
	 * No more pieces are appended than the maximum size allows.
	 *
	 * @param nodes The pieces to append to the array.
	 * @param start The starting index of pieces to append.
	 * @param length The number of pieces to append.
	 * @return The number of pieces actually appended.
	 */
	protected int appendObjects(T[] nodes, int start, int length) {
		// Appends no more than getMaxSize() allows. The return value can be less than length, and
		// the caller must handle the rest.
		int lengthToAppend = Math.min(getMaxFreeSpace(), length);
		growArraysTo(size + lengthToAppend);
		for (int i = start; i < start + lengthToAppend; i++) {
			T node = nodes[i];
			ends[size] = ends[size - 1] + node.getTextLength();
			this.nodes[size] = node;
			size++;
		}
		return lengthToAppend;
	}

	/**
	 * Finds the containing object index for the <tt>position</tt>.
	 * @param position Position to locate.
	 * @return Index of the object containing the position.
	 * @throws IndexOutOfBoundsException If the position is negative, longer than the overall message length.
	 */
	protected int findObjectIndexByPosition(int position) {
		Preconditions.checkPositionIndex(position, ends[size - 1], "Object position");

		int index = ArrayUtils.binarySearch(ends, position, 0, size);
		// An end is exclusive, so a position equal to ends[index] is the first character of the
		// following node.
		if (ends[index] == position) {
			return index + 1;
		} else {
			return index;
		}
	}

	/**
	 * Finds the object containing the <tt>position</tt>.
	 * @param position Position to locate.
	 * @return Object containing the position.
	 * @throws IndexOutOfBoundsException If the position is negative, longer than the overall message length.
	 */
	@Nonnull
	protected T findObjectByPosition(int position) {
		return nodes[findObjectIndexByPosition(position)];
	}

	/**
	 * Gets the object by the given index.
	 * @param index The index of the object to get.
	 * @return The object with the given index.
	 */
	@Nullable
	protected T getObjectByIndex(int index) {
		return nodes[index];
	}


	/**
	 * Increments the ends array by the given length starting at the provided index.
	 * @param index The index to start incrementing from.
	 * @param length The amount to increment each element by.
	 */
	protected void incrementEnds(int index, int length) {
		// After the text of node index changes by length, every later cumulative end moves by the
		// same amount.
		for (int i = index; i < size; i++) {
			ends[i] += length;
		}
	}

	protected void removeLast() {
		// Never removes the sentinel in slot 0.
		if (size > 1) {
			size--;
			ends[size] = 0;
			nodes[size] = null;
		}
	}


	/**
	 * Shifts the nodes to the left, fills the empty space with null and
	 * recomputes the ends array.
	 *
	 * @param startIdx Start index (inclusive) of the first array item to shift.
	 * @param length Number of elements to shift.
	 * @param textLength Number of characters to subtract from shifted ends array items.
	 */
	protected void shiftObjectsLeft(int startIdx, int length, int textLength) {
		Assert.assertTrue(startIdx >= 0);
		Assert.assertTrue(startIdx - length >= 0);

		/*
		 * Shift the piece containers left.
		 */
		for (int idx = startIdx; idx < size; idx++) {
			nodes[idx - length] = nodes[idx];
			if (ends[idx] - textLength < 0) {
				throw new IllegalArgumentException();
			}
			ends[idx - length] = ends[idx] - textLength;
		}
		// Clears the vacated tail so that check() still holds once size is reduced.
		for (int idx = size - length; idx < size; idx++) {
			nodes[idx] = null;
			ends[idx] = 0;
		}
	}

	/**
	 * Shifts the nodes to the right and recomputes the ends array of the
	 * shifted items.  The caller must make sure there is enough free space
	 * for the shift.
	 *
	 * @param startIdx Start index (inclusive) of the first array item to shift.
	 * @param length Number of elements to shift.
	 * @param textLength Number of characters to add to shifted ends array items.
	 */
	protected void shiftObjectsRight(int startIdx, int length, int textLength) {
		Assert.assertTrue(length <= getFreeSpace());

		/*
		 * Shift the nodes right, starting from the last one.
		 */
		for (int i = size - 1, idx = i + length; i >= startIdx; i--, idx--) {
			nodes[idx] = nodes[i];
			ends[idx] = ends[i] + textLength;
		}
	}

}
