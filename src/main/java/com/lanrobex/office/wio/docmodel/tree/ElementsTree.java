package com.lanrobex.office.wio.docmodel.tree;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

import junit.framework.Assert;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Two-level sorted store of elements by position. The root maps each node to the absolute position
 * of that node's last element. Node 0 keys its elements absolutely; every other node keys them
 * relative to the previous node's root key. So moving a whole tail touches one node's keys plus
 * root keys only.
 */
public class ElementsTree<T extends Serializable> implements IElementsTree<T>, Externalizable {

	protected static class Root<T extends Serializable> extends SortedVector<Node<T>> {

		private static final long serialVersionUID = 8219296788957755681L;


		/**
		 * Starts with one empty node keyed Integer.MIN_VALUE, so any non-negative position lies
		 * beyond it and setElement's fallback to the last node picks it. The root must keep at
		 * least one node: setElement asserts count > 0 and isEmpty reads node 0.
		 */
		public Root() {
			Node<T> node = new Node<T>();
			keys[0] = Integer.MIN_VALUE;
			values[0] = node;
			count = 1;
		}

		/**
		 * Used by readExternal. It creates no default node, so the nodes read in are the only
		 * ones.
		 */
		protected Root(int size) {
			super(size);
		}

		@Override
		protected int getGranularity() {
			return ROOT_GRANULARITY;
		}

		public void setElement(T element, int absPos) {

			Assert.assertTrue(count > 0);

			int nodeIndex = keyToIndex(absPos);

			// A position past the last node's key belongs to the last node, which then grows.
			if (nodeIndex == count) {
				--nodeIndex;
			}

			Node<T> node = indexToValue(nodeIndex);

			int nodePos = rootToNodePos(nodeIndex, absPos);

			// Splits only when a full node would gain a new key; replacing an existing key never
			// grows a node.
			if (node.getSize() >= NODE_MAX_SIZE && !node.keyExists(nodePos)) {

				int maxKey = getMaxKey();

				int secondNodeIndex = nodeIndex + 1;
				Node<T> secondNode = new Node<T>();
				if (absPos <= maxKey) {

					// Opens the root slot for the new node before splitting, so the split fills
					// secondNode directly.
					shift(secondNodeIndex, 1);

					boolean exceptionCaught = true;
					try {
						node.splitInsert(nodePos, element, secondNode);
						exceptionCaught = false;
					}
					finally {
						// Undo the shift if the split failed.
						if (exceptionCaught) {
							shift(secondNodeIndex + 1, -1);
						}
					}

					// Order matters: the second node's root key is computed from keys[nodeIndex],
					// so the first node's key must be refreshed first. After splitInsert, the
					// first node's max key is the base of the second node's keys.
					keys[nodeIndex] = nodeToRootPos(nodeIndex, node.getMaxKey());
					values[secondNodeIndex] = secondNode;
					keys[secondNodeIndex] = nodeToRootPos(secondNodeIndex, secondNode.getMaxKey());
				} else {

					// We're going to add new value at the end. Simplest case!
					if (secondNodeIndex != count) {
						throw new IllegalStateException();
					}

					// count is raised only after the new node and its key are stored, so a throw
					// from addValue leaves the root count as it was.
					int countToBe = shiftNoCountModification(secondNodeIndex, 1);
					// The new node's keys are relative to keys[nodeIndex], the old last node's max
					// position.
					secondNode.addValue(rootToNodePos(secondNodeIndex, absPos), element);
					values[secondNodeIndex] = secondNode;
					keys[secondNodeIndex] = nodeToRootPos(secondNodeIndex, secondNode.getMaxKey());
					// Note keys[nodeIndex] has a valid value. No need to set it.
					// In case that node is not the last node, we don't update
					// it's key, thus it's fine.
					count = countToBe;
				}
			} else {
				node.set(nodePos, element);
				// Only the last node can take a position beyond its root key. This also lifts node
				// 0 off Integer.MIN_VALUE on the first write.
				if (absPos > keys[nodeIndex]) {
					Assert.assertEquals(count - 1, nodeIndex);
					keys[nodeIndex] = absPos;
				}
			}
		}

		/**
		 * Removes elements in [startPos, endPos). With shiftLeft, later elements move left by
		 * endPos - startPos; without it, they keep their positions.
		 */
		public void deleteRange(int startPos, int endPos, boolean shiftLeft) {

			Preconditions.checkArgument(startPos <= endPos);

			int delCount = endPos - startPos;

			int startNodeIndex = keyToIndex(startPos);
			int endNodeIndex = keyToIndex(endPos);


			if (startNodeIndex == endNodeIndex) {

				// The start and end pos are in the same node.
				// We simply delete inside the node.

				if (startNodeIndex < count) {
					Node<T> node = indexToValue(startNodeIndex);

					int startElementIndex = node.keyToIndex(rootToNodePos(startNodeIndex, startPos));
					int endElementIndex = node.keyToIndex(rootToNodePos(startNodeIndex, endPos));

					Preconditions.checkPositionIndexes(startElementIndex, endElementIndex, node.getSize());

					node.remove(startElementIndex, endElementIndex);

					// Node keys from the first removed index, and root keys from this node on,
					// drop by delCount. Later nodes' relative keys stay as they are.
					if (shiftLeft) {
						node.decrementKeys(startElementIndex, delCount);
						decrementKeys(startNodeIndex, delCount);
					}
				}
			} else {

				if (startNodeIndex >= endNodeIndex) {
					throw new RuntimeException();
				}
				if (startNodeIndex >= count) {
					throw new RuntimeException();
				}

				Node<T> startNode = indexToValue(startNodeIndex);
				int startElementIndex = startNode.keyToIndex(rootToNodePos(startNodeIndex, startPos));

				// This should not happen. That start ang endNodeIndex are not
				// equal means the positions are not inside a node.
				if (startElementIndex >= startNode.getSize()) {
					throw new RuntimeException();
				}

				// Captured before the start node is trimmed. If the end node directly follows it,
				// this base is keys[startNodeIndex], which the trim changes.
				int endNodeAbsolutePos0 = nodeToRootPos(endNodeIndex, 0);


				// Firstly, we trim the start node and end node.

				if (startElementIndex > 0) {
					// A partly deleted start node keeps its head, and its root key follows its new
					// max. startNodeIndex then moves past it so remove below skips it. With
					// startElementIndex 0, the whole node is dropped by remove.
					startNode.remove(startElementIndex, startNode.getSize());
					keys[startNodeIndex] = nodeToRootPos(startNodeIndex, startNode.getMaxKey());
					++startNodeIndex;
				}

				if (endNodeIndex >= count) {
					// In this special case, the start node is the last node.
					// Nothing to do with the end node.
					if (startNodeIndex == 0) {
						startNode.remove(0, startNode.getSize());
						keys[0] = Integer.MIN_VALUE;
						++startNodeIndex;
					}
				} else {

					Node<T> endNode = indexToValue(endNodeIndex);

					int endElementIndex = endNode.keyToIndex(endPos - endNodeAbsolutePos0);

					// This should not happen. That start ang endNodeIndex are
					// not equal means the positions are not inside a node.
					if (endElementIndex >= endNode.getSize()) {
						throw new RuntimeException();
					}

					// Rebases the end node onto the node that will precede it after remove.
					// Example: root keys 100, 200, 300; delete [150, 250) and node 1 trims to a
					// max of 140. decrement = 200 - 140 = 60, so an element at 260 goes from
					// relative 60 to 120 and stays at 260.
					int decrement = endNodeAbsolutePos0 - nodeToRootPos(startNodeIndex, 0);

					endNode.remove(0, endElementIndex);

					if (!shiftLeft) {
						endNode.incrementKeys(0, decrement);
					} else {
						// With shiftLeft the offset is 60 - 100 = -40, giving relative 20,
						// absolute 160 = 260 - 100. decrementKeys then moves that node's root key
						// from 300 to 200.
						endNode.offsetKeys(0, decrement - delCount);
					}
				}

				// Drops every node lying wholly inside the range; the index range may be empty.
				remove(startNodeIndex, endNodeIndex);

				if (shiftLeft) {
					decrementKeys(startNodeIndex, delCount);
				}
			}

			// The first node after the range must have a root key equal to its absolute max key.
			if (startNodeIndex != count && nodeToRootPos(startNodeIndex, indexToValue(startNodeIndex).getMaxKey()) != keys[startNodeIndex]) {
				throw new IllegalStateException();
			}
		}

		/**
		 * Node 0 holds absolute positions; node i stores offsets from keys[i - 1]. Example: with
		 * keys[0] = 100, absolute 130 in node 1 is stored as 30.
		 */
		public int rootToNodePos(int nodeIndex, int rootPos) {
			return nodeIndex <= 0 ? rootPos : rootPos - keys[nodeIndex - 1];
		}
		
		/**
		 * Inverse of rootToNodePos.
		 */
		public int nodeToRootPos(int nodeIndex, int nodePos) {
			return nodeIndex <= 0 ? nodePos : nodePos + keys[nodeIndex - 1];
		}
	}


	protected static class Node<T extends Serializable> extends SortedVector<T> {

		private static final long serialVersionUID = 4361218462743265838L;


		public Node() {

		}

		protected Node(int size) {
			super(size);
		}

		@Override
		protected int getGranularity() {
			return NODE_GRANULARITY;
		}

		/**
		 * Split the insert of the element. Two nodes are modified, suppose that
		 * the index of the split is s, key is k, the value to be inserted is e.
		 * Before the split, this nodes contain n0, n1, ..., ns-1, ns, ..., nn.
		 * After the split, this node contains n0, n1, ..., ns-1, e, suppose
		 * that in the beginning, the node n has the key m, then, the key for
		 * each ni(0 <= i < s) doesn't change; the key for e is k; the key for
		 * each nj(s <= j <= n) becomes m + j + 1.
		 * 
		 * The second node = contains ns, ns+1, ..., nn, with key m + 1(s),
		 * and keys for ni(i > s) become m + i(i > s).
		 * 
		 * 
		 * @param key
		 *            The key of value e.
		 * @param value
		 *            The value to be inserted.
		 * @param secondNode
		 *            The second node. The function inserts value e into this
		 *            node.
		 */
		public void splitInsert(int key, T value, Node<T> secondNode) {

			// Needs two elements so that both halves keep at least one.
			Preconditions.checkArgument(count > 1, "At least two element.");

			int index = keyToIndex(key);

			// A count of 512 splits into 256 kept here and 256 moved.
			int firstCount = count >> 1;
			int secondCount = count - firstCount;
			// Key of the last element kept here. The second node's keys are rebased by it. It
			// stays this node's max in both branches, since e only goes into the first half when
			// its index is below firstCount.
			int endOfFirst = keys[firstCount - 1];

			if (index < firstCount) {

				//
				// s < m
				// 
				// In this case we need to send all items in [m, n] to the
				// second
				// node. and a gap is created at s; insert e into s.

				secondNode.shift(0, secondCount);

				for (int i = 0; i < secondCount; ++i) {
					secondNode.keys[i] = keys[firstCount + i] - endOfFirst;
				}

				System.arraycopy(values, firstCount, secondNode.values, 0, secondCount);
				remove(firstCount, count);

				// Opens the gap only after the upper half is removed, so the shift moves only the
				// kept half.
				shift(index, 1);
				keys[index] = key;
				values[index] = value;

			} else {

				//
				// index >= middle
				// 
				// In this case, we will insert e into the second node.

				int indexInSecondNode = index - firstCount;

				// We make room for the insertion of e.
				secondNode.shift(0, secondCount + 1);

				// Copy items before s.
				for (int i = 0; i < indexInSecondNode; ++i) {
					secondNode.keys[i] = keys[firstCount + i] - endOfFirst;
				}

				System.arraycopy(values, firstCount, secondNode.values, 0, indexInSecondNode);

				// Actual insertion.
				secondNode.keys[indexInSecondNode] = key - endOfFirst;
				secondNode.values[indexInSecondNode] = value;

				// Copy items after s.
				for (int i = indexInSecondNode; i < secondCount; ++i) {
					secondNode.keys[i + 1] = keys[firstCount + i] - endOfFirst;
				}

				// The remaining count - index values go after e, one slot further on.
				System.arraycopy(values, index, secondNode.values, indexInSecondNode + 1, count - index);
				remove(firstCount, count);
			}
		}
	}


	protected static final int NODE_GRANULARITY = 512;
	protected static final int NODE_MAX_SIZE = 512;

	protected static final int ROOT_GRANULARITY = 64;


	private Root<T> root;
	/**
	 * Counts changes that open iterators must not survive; each Iterator compares against it.
	 */
	private int changeCount;


	public ElementsTree() {
		root = new Root<T>();
		changeCount = 0;
	}

	@Override
	public boolean isEmpty() {
		// Node 0 is empty only in the initial state, or after deleteRange emptied it while
		// dropping every later node.
		if (root.indexToValue(0).getSize() == 0)
			return true;
		else
			return false;
	}

	@Override
	public void setElementAtPosition(@Nonnull final T element, @Nonnegative final int position) {

		Preconditions.checkNotNull(element);
		Preconditions.checkArgument(position >= 0, "position");

		// Writes at or past the current max key leave open iterators usable.
		if (position < root.getMaxKey()) {
			++changeCount;
		}
		root.setElement(element, position);
	}

	@Override
	@Nullable
	public T getElementAtPosition(@Nonnegative final int position) {

		Preconditions.checkArgument(position >= 0, "position");

		int nodeIndex = root.keyToIndex(position);

		// Past the last node's key, no element exists.
		if (nodeIndex < root.getSize()) {
			Node<T> node = root.indexToValue(nodeIndex);

			return node.keyToValue(root.rootToNodePos(nodeIndex, position));
		} else {
			return null;
		}
	}

	/**
	 * Returns the absolute position of the first element at or after position, or -1 when there is
	 * none.
	 */
	@Override
	public int getExactPositionOfElement(@Nonnegative final int position) {

		Preconditions.checkArgument(position >= 0, "position");

		int nodeIndex = root.keyToIndex(position);

		if (nodeIndex < root.getSize()) {

			Node<T> node = root.indexToValue(nodeIndex);

			int elementIndex = node.keyToIndex(root.rootToNodePos(nodeIndex, position));
			// Should always be true now.
			Preconditions.checkElementIndex(elementIndex, node.getSize());

			return root.nodeToRootPos(nodeIndex, node.indexToKey(elementIndex));
		} else {
			return -1;
		}
	}

	/**
	 * Returns the previous element in the same node if there is one, else the last element of the
	 * previous node, whose position is that node's root key. A position past the end yields the
	 * last element.
	 */
	@Override
	public int getPreviousElementPosition(@Nonnegative int position) {

		Preconditions.checkArgument(position >= 0, "position");

		int nodeIndex = root.keyToIndex(position);

		if (nodeIndex < root.getSize()) {
			Node<T> node = root.indexToValue(nodeIndex);

			int elementIndex = node.keyToIndex(root.rootToNodePos(nodeIndex, position));
			// Should always be true now.
			Preconditions.checkElementIndex(elementIndex, node.getSize());

			if (elementIndex > 0) {
				int prevPos = node.indexToKey(elementIndex - 1);
				return root.nodeToRootPos(nodeIndex, prevPos);
			}
		}

		// The size check covers an emptied node 0.
		if (nodeIndex > 0 && root.indexToValue(nodeIndex - 1).getSize() > 0) {
			return root.indexToKey(nodeIndex - 1);
		}

		return -1;
	}

	@Override
	public IElementsTreeIterator<T> getIterator(int position) {

		Preconditions.checkArgument(position >= 0);

		return new Iterator(position);
	}

	@Override
	public void deletePositions(int start, int end) {

		Preconditions.checkArgument(start >= 0, "start");
		Preconditions.checkArgument(end >= start, "end");

		++changeCount;
		root.deleteRange(start, end, true);
	}


	@Override
	public void removeElements(int start, int end) {

		Preconditions.checkArgument(start >= 0, "start");
		Preconditions.checkArgument(end >= start, "end");

		++changeCount;
		root.deleteRange(start, end, false);
	}

	/**
	 * Counts elements in [start, end): the start node's tail, whole middle nodes, and the end
	 * node's head if end lies inside a node.
	 */
	@Override
	public int getNumElements(int start, int end) {

		Preconditions.checkArgument(start >= 0, "start");
		Preconditions.checkArgument(end >= start, "end");

		int startNodeIndex = root.keyToIndex(start);
		if (startNodeIndex < root.getSize()) {
			Node<T> startNode = Preconditions.checkNotNull(root.indexToValue(startNodeIndex));

			int endNodeIndex = root.keyToIndex(end);
			if (endNodeIndex != startNodeIndex) {
				int count = startNode.getSize() - startNode.keyToIndex(root.rootToNodePos(startNodeIndex, start));

				for (int nodeIndex = startNodeIndex + 1; nodeIndex < endNodeIndex; ++nodeIndex) {
					count += root.indexToValue(nodeIndex).getSize();
				}

				if (endNodeIndex < root.getSize()) {
					Node<T> endNode = Preconditions.checkNotNull(root.indexToValue(endNodeIndex));

					count += endNode.keyToIndex(root.rootToNodePos(endNodeIndex, end));
				}

				return count;
			} else {
				return startNode.keyToIndex(root.rootToNodePos(startNodeIndex, end)) - startNode.keyToIndex(root.rootToNodePos(startNodeIndex, start));
			}
		} else {
			return 0;
		}
	}

	/**
	 * Moves elements at or after position right by count. A position past the last element changes
	 * nothing, and changeCount is not bumped.
	 */
	@Override
	public void shiftRight(int position, int count) {

		Preconditions.checkArgument(position >= 0, "position");
		Preconditions.checkArgument(count >= 0, "count");

		int nodeIndex = root.keyToIndex(position);
		if (nodeIndex < root.getSize()) {
			Node<T> node = Preconditions.checkNotNull(root.indexToValue(nodeIndex));

			int elementIndex = node.keyToIndex(root.rootToNodePos(nodeIndex, position));
			// Should always be true now.
			Preconditions.checkElementIndex(elementIndex, node.getSize());

			// Later nodes need only their root keys raised, since their elements are relative and
			// move with them.
			node.incrementKeys(elementIndex, count);
			root.incrementKeys(nodeIndex, count);
		}
	}

	/**
	 * Format: root count, then for each node its root key, its element count and its key/element
	 * pairs. Node keys are written as stored, relative for nodes after 0. readExternal reads them
	 * in the same order.
	 */
	@Override
	public void writeExternal(ObjectOutput output) throws IOException {

		// 4
		int rootCount = root.getSize();
		output.writeInt(rootCount);

		for (int i = 0; i < rootCount; ++i) {

			// 4
			output.writeInt(root.indexToKey(i));

			Node<T> node = root.indexToValue(i);

			// 4
			int nodeCount = node.getSize();
			output.writeInt(nodeCount);

			for (int j = 0; j < nodeCount; ++j) {
				// 4
				output.writeInt(node.indexToKey(j));
				output.writeObject(node.indexToValue(j));
			}
		}
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {

		int rootCount = input.readInt();

		// The new root is built aside and assigned last, so a failing read leaves the current tree
		// in place.
		Root<T> root = new Root<T>(rootCount);

		for (int i = 0; i < rootCount; ++i) {

			int nodeKey = input.readInt();

			int nodeCount = input.readInt();

			Node<T> node = new Node<T>(nodeCount);

			for (int j = 0; j < nodeCount; ++j) {
				int elementKey = input.readInt();
				T element = (T) input.readObject();
				node.addValue(elementKey, element);
			}

			root.addValue(nodeKey, node);
		}

		this.root = root;
	}


	/**
	 * Debug dump of keys only, one line per node.
	 */
	@Override
	public String toString() {

		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < root.count; i++) {
			Node<?> node = (Node<?>) root.values[i];
			if (node == null) {
				break;
			}

			sb.append('{');
			for (int j = 0; j < node.count; j++) {
				if (j != 0) {
					sb.append(',');
				}
				sb.append('[');
				sb.append(node.keys[j]);
				sb.append(']');
			}
			sb.append('}');

			sb.append('\n');
		}

		return sb.toString();
	}


	/**
	 * Fail-fast cursor. Navigation calls throw ConcurrentModificationException once the tree's
	 * changeCount differs from the value taken at creation.
	 */
	protected class Iterator implements IElementsTreeIterator<T> {

		private int changeCount;

		// If nextElementIndex equal to the size of this node, it is equivalent to the
		// first element of the next node, if it exists.
		private int nextElementIndex;

		private int currentNodeIndex;


		public Iterator(int position) {

			// Cache the tree's change count to detect concurrent modification.
			this.changeCount = ElementsTree.this.changeCount;

			// Past the last node, currentNodeIndex equals the root size and hasNext is false.
			currentNodeIndex = root.keyToIndex(position);

			if (currentNodeIndex < root.getSize()) {

				Node<T> node = root.indexToValue(currentNodeIndex);

				nextElementIndex = node.keyToIndex(root.rootToNodePos(currentNodeIndex, position));

				// Must be true here. The root is modified when the element is set,
				// thus must be inside the range.
				Preconditions.checkElementIndex(nextElementIndex, node.getSize());
			}
		}	

		protected final void checkValidity() {
			if (this.changeCount != ElementsTree.this.changeCount) {
				throw new ConcurrentModificationException();
			}
		}

		@Override
		public void add(T e) {
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean hasNext() {

			checkValidity();

			if (currentNodeIndex < root.getSize()) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public T next() {
			
			checkValidity();

			Preconditions.checkElementIndex(currentNodeIndex, root.getSize());

			Node<T> node = root.indexToValue(currentNodeIndex);

			T toReturn = node.indexToValue(nextElementIndex);

			++nextElementIndex;

			// After next, nextElementIndex never rests at a node's size; it moves on to the next
			// node's first element.
			if (nextElementIndex == node.getSize()) {
				++currentNodeIndex;
				nextElementIndex = 0;
			}

			return toReturn;
		}

		@Override
		public boolean hasPrevious() {

			checkValidity();

			if (nextElementIndex > 0) {
				return true;
			} else {
				// If current node is not the first node (index 0) and the
				// first node is not empty, we have previous element.
				if (currentNodeIndex > 0 && root.indexToValue(0).getSize() > 0) {
					return true;
				}
			}

			return false;
		}

		@Override
		public T previous() {

			checkValidity();

			if (nextElementIndex > 0) {
				--nextElementIndex;
				return root.indexToValue(currentNodeIndex).indexToValue(nextElementIndex);
			} else {
				if (currentNodeIndex > 0) {
					--currentNodeIndex;
					Node<T> node = root.indexToValue(currentNodeIndex);

					if (node.getSize() > 0) {
						nextElementIndex = node.getSize() - 1;
						return node.indexToValue(nextElementIndex);
					} else {
						throw new IllegalStateException("Empty node found!");
					}
				} else {
					throw new NoSuchElementException();
				}
			}
		}

		@Override
		public int nextIndex() {
			throw new UnsupportedOperationException();
		}

		@Override
		public int previousIndex() {
			throw new UnsupportedOperationException();
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}

		@Override
		public void set(T e) {
			throw new UnsupportedOperationException();
		}

		/**
		 * Absolute position of the element next() would return. Throws when the cursor is past the
		 * end.
		 */
		@Override
		public int getNextElementPosition() {

			checkValidity();

			if (currentNodeIndex < root.getSize()) {
				Node<T> node = root.indexToValue(currentNodeIndex);
				
				int nodePos = node.indexToKey(nextElementIndex);
				
				return root.nodeToRootPos(currentNodeIndex, nodePos);
				
			} else {
				throw new NoSuchElementException();
			}
		}
	}
}
