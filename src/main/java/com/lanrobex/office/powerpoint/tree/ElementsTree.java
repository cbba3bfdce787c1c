/*
 * Keeps elements keyed by their start character position in two levels: a Root sorted vector of
 * Nodes, each Node a sorted vector of elements. Root key i is node i's largest key in absolute
 * terms, while keys inside node i are relative to root key i-1 (node 0's are absolute).
 * nodeToRootPos and rootToNodePos convert between the two, and changing a root key moves every
 * element of the next node with it. Each lookup runs root.keyToIndex, then rootToNodePos, then
 * node.keyToIndex. Deletions and writes below the max key bump changeCount, which each Iterator
 * snapshots to detect later changes.
 */
package com.lanrobex.office.powerpoint.tree;

import com.lanrobex.office.wio.docmodel.tree.IElementsTree;
import com.lanrobex.office.wio.docmodel.tree.IElementsTreeIterator;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

import com.google.common.base.Preconditions;

/**
 * 一个支持按字符位置读取和操作元素的树结构。
 * 
 * <p>
 * 这个树结构主要是用与文本操作，其一般支持在元素的起始和终止处进行操作不能对元素的中部或某个字符进行操作。
 * 在内部，所述的元素按照文档顺序进行排列，一个元素的位置是它起始处的字符位置。
 * </p>
 * 
 * <p>
 * ElementsTree只能支持在末尾位置插入，而不支持在任意位置插入，所以要求新插入的元素一定要紧靠一个已经存在的元素，
 * 不能出现字符空洞。 即按照插入排序的话，一个插入的位置要么是它前面已经存在的一个元素的起始处，要么是前面已经存在的元素的终止处。 如下两个插入是合法的：
 * 
 * <pre>
 * tree.setElementAtPosition(p1, 0);
 * tree.setElementAtPosition(p2, p1.length());
 * </pre>
 * 
 * 但是下面的插入交换了顺序，则
 * 
 * <pre>
 * tree.setElementAtPosition(p2, p1.length());
 * tree.setElementAtPosition(p1, 0);
 * </pre>
 * 
 * </p>
 * 
 * <p>
 * 要遍历元素可以如下
 * 
 * <pre>
 * for (IElementsTreeIterator<T> iter = getIterator(index); iter
 * 		.hasNext();) {
 * 	T next = iter.next();
 * }
 * </pre>
 * 
 * </p>
 * 
 * @param <T>
 *            所存储的元素的类型。必须是{@linkplain java.io.Serializable}类型的，必须提供无参数的默认构造函数。
 */
public class ElementsTree<T extends Serializable> implements
		IElementsTree<T>, Externalizable {

	/**
	 * 树结构的根的粒度。
	 */
	protected static final int ROOT_GRANULARITY = 2;

	/**
	 * 树结构的内部节点的最大元素个数。超过这个数目时将会一分为二，一半作为其它的节点，另一半作为一个新增的节点。
	 */
	protected static final int NODE_MAX_SIZE = 512;

	/**
	 * 树结构的内部节点的粒度。
	 */
	protected static final int NODE_GRANULARITY = 2;

	/**
	 * Top level: one entry per Node, keyed by that node's largest key in absolute positions.
	 */
	protected static class Root<T extends Serializable> extends
			SortedVector<Node<T>> {

		/** serial Version UID */
		private static final long serialVersionUID = 8219296788957755681L;

		/**
		 * Create root.
		 */
		public Root() {
			super();
			Node<T> node = new Node<T>();
			// The empty node 0 gets key Integer.MIN_VALUE, so every non-negative position lands
			// past the last key: lookups yield null or -1, and setElement steps back to node 0 for
			// the first insert.
			this.keys[0] = Integer.MIN_VALUE;
			this.values[0] = node;
			this.count = 1;
		}

		/**
		 * Create root with the given size.
		 * 
		 * @param size
		 */
		protected Root(int size) {
			// Starts with no nodes and no placeholder; readExternal fills it through addValue.
			super(size);
		}

		@Override
		protected int getGranularity() {
			return ROOT_GRANULARITY;
		}

		/**
		 * 删除元素或按照范围删除或将指定范围之后的向左移动。
		 * 
		 * @param fromPos
		 *            指定的起始位置，包含在范围内。
		 * @param toPos
		 *            指定的终止位置，不包含在范围内。
		 * @param shiftLeft
		 *            <code>true</code>：删除后将指定范围之后的向左移动。<br/>
		 *            <code>false</code>：仅仅删除指定范围内的元素，不移动。
		 */
		public void deleteRange(int fromPos, int toPos, boolean shiftLeft) {
			Preconditions.checkArgument(fromPos <= toPos);
			// Width of the range; later keys are pulled left by it when shiftLeft is set.
			int offset = toPos - fromPos;
			int fromNodePos = this.keyToIndex(fromPos);
			int toNodePos = this.keyToIndex(toPos);
			int adjusted = fromNodePos;
			if (fromNodePos == toNodePos) {
				// 在同一个节点内删除。
				if (fromNodePos < this.count) {
					Node<T> node = this.indexToValue(fromNodePos);

					// 在节点中删除。
					int fromIndex = node.keyToIndex(this.rootToNodePos(
							fromNodePos, fromPos));
					int toIndex = node.keyToIndex(this.rootToNodePos(
							fromNodePos, toPos));
					Preconditions.checkPositionIndexes(fromIndex, toIndex,
							node.getSize());
					node.remove(fromIndex, toIndex);

					// 需要更新。
					if (shiftLeft) {
						// The node's own keys after the gap, and root keys from this node on, drop
						// by offset; later nodes follow through their relative keys. E.g. node 0
						// keys 2,10,12,20 with range [10,15): 10 and 12 go, 20 becomes 15, and the
						// root key 20 becomes 15.
						node.decrementKeys(fromIndex, offset);
						this.decrementKeys(fromNodePos, offset);
					}
				}
			} else {

				// 这些是不可能的。
				if (fromNodePos < toNodePos) {
					// Nothing
				} else {
					throw new RuntimeException();
				}
				if (fromNodePos < this.count) {
					// Nothing
				} else {
					throw new RuntimeException();
				}

				Node<T> fromNode = this.indexToValue(fromNodePos);
				int fromIndex = fromNode.keyToIndex(this.rootToNodePos(
						fromNodePos, fromPos));
				if (fromIndex < fromNode.getSize()) {
					// Nothing.
				} else {
					throw new RuntimeException();
				}
				// Root key toNodePos-1, the base of toNode's relative keys, used to turn toPos
				// into a key inside toNode.
				int fromNodeAbsolutePos = this.nodeToRootPos(toNodePos, 0);

				// remove [fromIndex..end]
				if (fromIndex > 0) {
					fromNode.remove(fromIndex, fromNode.getSize());
					this.keys[adjusted] = this.nodeToRootPos(fromNodePos,
							fromNode.getMaxKey());
					adjusted++;
				}

				if (toNodePos >= this.count) {
					// 起始节点为第一个节点时，清空它并作为空节点保留。
					if (adjusted == 0) {
						fromNode.remove(0, fromNode.getSize());
						this.keys[0] = Integer.MIN_VALUE;
						adjusted++;
					}
				} else {
					// remove [0..toIndex)
					Node<T> toNode = this.indexToValue(toNodePos);
					toPos -= fromNodeAbsolutePos;
					int toIndex = toNode.keyToIndex(toPos);
					if (toIndex < toNode.getSize()) {
						// Nothing.
					} else {
						throw new RuntimeException();
					}
					// Old base of toNode minus the base it gets once nodes from adjusted up to
					// toNodePos are removed; adding it keeps its elements at the same absolute
					// positions, less offset when shifting. E.g. bases 300 and 100 give delta 200,
					// so relative key 5 (absolute 305) becomes 205, or 155 (absolute 255) with
					// offset 50.
					int delta = fromNodeAbsolutePos
							- this.nodeToRootPos(adjusted, 0);
					toNode.remove(0, toIndex);
					if (shiftLeft) {
						toNode.offsetKeys(0, delta - offset);
					} else {
						toNode.incrementKeys(0, delta);
					}
				}
				// remove nodes [adjusted, toNodePos);
				this.remove(adjusted, toNodePos);
				// Root keys from adjusted on, starting with the node that slid into that slot,
				// drop by offset, carrying every later node along.
				if (shiftLeft) {
					this.decrementKeys(adjusted, offset);
				}
			}
			// Verify
			if (adjusted != this.count) {
				Node<T> adjustNode = this.indexToValue(adjusted);
				int key = this.nodeToRootPos(adjusted, adjustNode.getMaxKey());
				if (key != this.keys[adjusted]) {
					throw new IllegalStateException();
				}
			}
		}

		/**
		 * Adds root key superKey-1 to a key relative to node superKey, since node 0's keys are
		 * already absolute. E.g. with keys[0] = 40, key 5 in node 1 is position 45.
		 */
		public int nodeToRootPos(int superKey, int nodePos) {
			if (superKey > 0) {
				nodePos += this.keys[superKey - 1];
			}
			return nodePos;
		}

		public int rootToNodePos(int superKey, int rootPos) {
			if (superKey > 0) {
				rootPos -= this.keys[superKey - 1];
			}
			return rootPos;
		}

		public void setElement(T element, int position) {
			if (this.count > 0) {
				// Find key.
				int nodePos = this.keyToIndex(position);
				if (nodePos == this.count) {
					// This happens only when position is beyond the last key.
					nodePos--;
				}
				Node<T> node = this.indexToValue(nodePos);
				int elementPos = this.rootToNodePos(nodePos, position);
				// A node holding NODE_MAX_SIZE or more elements splits only when a new key
				// arrives; replacing an existing key goes through set.
				if (node.getSize() >= NODE_MAX_SIZE
						&& !node.keyExists(elementPos)) {

					// Needs to be splited.
					int maxKey = this.getMaxKey();
					int newNodePos = nodePos + 1;
					Node<T> newNode = new Node<T>();
					// Inside the covered range, shift opens root slot newNodePos and splitInsert
					// moves the node's upper half, possibly with the element, into newNode; the
					// finally block closes the slot again if splitInsert throws.
					if (position <= maxKey) {
						this.shift(newNodePos, 1);
						boolean success = false;
						try {
							node.splitInsert(elementPos, element, newNode);
							success = true;
						} finally {
							if (!success) {
								this.shift(newNodePos + 1, -1);
							}
						}
						// keys[nodePos] must be updated before newNode's key, since
						// nodeToRootPos(newNodePos, ...) adds keys[nodePos], the base splitInsert
						// made newNode's keys relative to.
						this.keys[nodePos] = this.nodeToRootPos(nodePos,
								node.getMaxKey());
						this.values[newNodePos] = newNode;
						this.keys[newNodePos] = this.nodeToRootPos(newNodePos,
								newNode.getMaxKey());
					} else {
						// Past the max key the node found is the last one, so the element starts a
						// new last node; count is committed only after the new slot's key and
						// value are set.
						if (newNodePos == this.count) {
							// New element.
							int newCount = this.shiftNoCountModification(
									newNodePos, 1);
							newNode.addValue(
									this.rootToNodePos(newNodePos, position),
									element);
							this.values[newNodePos] = newNode;
							this.keys[newNodePos] = this.nodeToRootPos(
									newNodePos, newNode.getMaxKey());
							this.count = newCount;
						} else {
							throw new IllegalStateException();
						}
					}
				} else {
					// With room left or the key already present, set adds or replaces in place;
					// the root key only grows when the element lands past the node's current max,
					// which also replaces the MIN_VALUE placeholder on the first insert.
					node.set(elementPos, element);
					if (position > this.keys[nodePos]) {
						this.keys[nodePos] = position;
					}
				}
			} else {
				throw new IllegalStateException();
			}
		}

	}

	/**
	 * Leaf level: elements keyed relative to the previous node's root key.
	 */
	protected static class Node<T extends Serializable> extends
			SortedVector<T> {

		/** serial Version UID */
		private static final long serialVersionUID = 4361218462743265838L;

		/**
		 * Create node.
		 */
		public Node() {
			super();
		}

		/**
		 * Create node with the given size.
		 * 
		 * @param size
		 */
		protected Node(int size) {
			super(size);
		}

		@Override
		protected int getGranularity() {
			return NODE_GRANULARITY;
		}

		/**
		 * Splits self into two halves, one half entries as self and then the
		 * next node takes other half entries.
		 * 
		 * <p>
		 * The element with specified key is inserted by this function and
		 * will be in one of the two halves with its relative positon.
		 * </p>
		 * 
		 * @param key
		 *            The key of the elemement to be inserted.
		 * @param value
		 *            The element to be inserted.
		 * @param next
		 *            The new sibling node.
		 */
		public void splitInsert(int key, T value, Node<T> next) {
			// Keeps the first count/2 elements and moves the rest to next, with keys made relative
			// to the last kept key (keyDelta); the new element goes into the half its index falls
			// in. E.g. keys 10,20,30,40 plus 35: num 2, keyDelta 20, idx 3, so this keeps 10,20
			// and next gets 10,15,20.
			if (this.count > 1) {
				// Split evenly.
				int idx = this.keyToIndex(key);
				int num = this.count >> 1;
				int keyDelta = this.keys[num - 1];
				if (idx >= num) {
					// In the second node.
					int secondIdx = idx - num;
					next.shift(0, this.count - num + 1);
					int i = 0;
					for (i = 0; i < secondIdx; i++) {
						next.keys[i] = this.keys[num + i] - keyDelta;
					}
					System.arraycopy(this.values, num, next.values, 0, secondIdx);
					next.keys[i] = key - keyDelta;
					next.values[i] = value;
					// Second node, adjust keys.
					i++;
					for (; i <= this.count - num; i++) {
						next.keys[i] = this.keys[num + i - 1] - keyDelta;
					}
					System.arraycopy(this.values, idx, next.values, secondIdx + 1,
							this.count - idx);
					this.remove(num, this.count);
				} else {
					// In first half node.
					next.shift(0, this.count - num);
					int i = 0;
					for (i = 0; i < this.count - num; i++) {
						next.keys[i] = this.keys[num + i] - keyDelta;
					}
					System.arraycopy(this.values, num, next.values, 0, this.count
							- num);
					this.remove(num, this.count);
					// Here the new key is below keyDelta, so this node's max, and with it next's
					// relative keys, stay valid after the insert.
					this.shift(idx, 1);
					this.keys[idx] = key;
					this.values[idx] = value;
				}
			} else {
				throw new IllegalStateException("At least two element.");
			}
		}

	}

	/**
	 * Root node.
	 */
	protected Root<T> root;

	/**
	 * Increased when the tree is modified.
	 */
	protected int changeCount;

	/**
	 * Constructs an empty tree.
	 */
	public ElementsTree() {
		this.root = new Root<T>();
	}

	@Override
	public void deletePositions(int start, int end) {
		Preconditions
				.checkArgument(start >= 0, "start");
		Preconditions
				.checkArgument(end >= start, "end");
		this.changeCount++;
		// Removes elements in [start, end) and pulls later positions left by end - start.
		this.root.deleteRange(start, end, true);
	}

	@Override
	public T getElementAtPosition(int position) {
		Preconditions.checkArgument(
				position >= 0, "position");
		T result;
		// A node index past the last node, as in the empty tree, yields null.
		int index = this.root.keyToIndex(position);
		if (index < this.root.getSize()) {
			Node<T> node = this.root.indexToValue(index);
			result = node.keyToValue(this.root.rootToNodePos(
					index, position));
		} else {
			result = null;
		}
		return result;
	}

	@Override
	public int getExactPositionOfElement(int position) {
		Preconditions.checkArgument(
				position >= 0, "position");
		int result;
		int index = this.root.keyToIndex(position);
		if (index < this.root.getSize()) {
			Node<T> node = Preconditions
					.checkNotNull(this.root
							.indexToValue(index));
			position = node.keyToIndex(this.root.rootToNodePos(
					index, position));
			Preconditions.checkElementIndex(position,
					node.getSize());
			// Absolute position of the key node.keyToIndex picked in the chosen node; -1 means the
			// position lies past the last node.
			result = this.root.nodeToRootPos(index, node.indexToKey(position));
		} else {
			result = -1;
		}
		return result;
	}

	@Override
	public IElementsTreeIterator<T> getIterator(final int position) {
		Preconditions.checkArgument(position >= 0);
		return new Iterator(position);
	}

	@Override
	public int getNumElements(int start, int end) {
		Preconditions
				.checkArgument(start >= 0, "start");
		Preconditions
				.checkArgument(end >= start, "end");
		int result;
		int startIndex = this.root.keyToIndex(start);
		if (startIndex < this.root.getSize()) {
			Node<T> startNode = Preconditions
					.checkNotNull(this.root
							.indexToValue(startIndex));
			int endIndex = this.root.keyToIndex(end);
			// Counted by index differences: the start node's tail from start's index, the full
			// sizes of the nodes between, and the end node's head up to end's index. In one node
			// with keys 0,5,10,15, the range [5,12) gives 3 - 1 = 2.
			if (endIndex != startIndex) {
				{
					start = this.root.rootToNodePos(startIndex, start);
					start = startNode.keyToIndex(start);
				}
				result = startNode.getSize() - start;
				// Middle
				for (int i = startIndex + 1; i < endIndex; i++) {
					result += this.root.indexToValue(i).getSize();
				}
				// End
				if (endIndex < this.root.getSize()) {
					Node<T> endNode = Preconditions
							.checkNotNull(this.root
									.indexToValue(endIndex));
					end = this.root.rootToNodePos(endIndex, end);
					result += endNode.keyToIndex(end);
				}
			} else {
				{
					start = this.root.rootToNodePos(startIndex, start);
					end = this.root.rootToNodePos(startIndex, end);
					result = startNode.keyToIndex(end);
					result -= startNode.keyToIndex(start);
				}
			}
		} else {
			result = 0;
		}
		return result;
	}

	@Override
	public int getPreviousElementPosition(int position) {
		Preconditions.checkArgument(
				position >= 0, "position");
		int result;
		int index = this.root.keyToIndex(position);
		if (index < this.root.getSize()) {
			Node<T> node = Preconditions
					.checkNotNull(this.root
							.indexToValue(index));
			int nodePos = node.keyToIndex(this.root.rootToNodePos(
					index, position));
			Preconditions.checkElementIndex(nodePos,
					node.getSize());
			// An earlier element in the same node is the answer, converted back to an absolute
			// position.
			if (nodePos > 0) {
				result = node.indexToKey(nodePos - 1);
				result = this.root.nodeToRootPos(index, result);
				return result;
			}
		}
		// Otherwise the previous node's root key is its last element's absolute position; past the
		// end, index equals size, so this yields the tree's last element.
		if (index > 0 && this.root.indexToValue(index - 1).getSize() > 0) {
			result = this.root.indexToKey(index - 1);
			return result;
		}
		result = -1;
		return result;
	}

	@Override
	public boolean isEmpty() {
		boolean result;
		// Only node 0 is checked; when deleteRange removes everything, it keeps node 0 as the
		// emptied placeholder.
		Node<T> node = this.root.indexToValue(0);
		if (node.getSize() == 0) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	@Override
	public void removeElements(int start, int end) {
		Preconditions
				.checkArgument(start >= 0, "start");
		Preconditions
				.checkArgument(end >= start, "end");
		// Modify.
		this.changeCount++;
		// Same range rules as deletePositions, but later positions keep their values.
		this.root.deleteRange(start, end, false);
	}

	@Override
	public void setElementAtPosition(T element, int position) {
		Preconditions.checkNotNull(element);
		Preconditions.checkArgument(
				position >= 0, "position");
		// Only a write below the root's max key bumps changeCount, so iterators survive writes at
		// or past the end.
		if (position < this.root.getMaxKey()) {
			this.changeCount++;
		}
		this.root.setElement(element, position);
	}

	@Override
	public void shiftRight(int position, int count) {
		Preconditions.checkArgument(
				position >= 0, "position");
		Preconditions
				.checkArgument(count >= 0, "count");
		int index = this.root.keyToIndex(position);
		if (index < this.root.getSize()) {
			Node<T> node = Preconditions
					.checkNotNull(this.root
							.indexToValue(index));
			int nodePos = node.keyToIndex(this.root.rootToNodePos(
					index, position));
			Preconditions.checkElementIndex(nodePos,
					node.getSize());
			// Keys from position's element onward in its node, and root keys from that node on,
			// grow by count, and later nodes follow through their relative keys. A position past
			// the last node changes nothing, and changeCount is not bumped.
			node.incrementKeys(nodePos, count);
			this.root.incrementKeys(index, count);
		}
	}

	/**
	 * @param output
	 *            The ObjectOutput.
	 * @throws IOException
	 *             If an exception happens during writing to the file.
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	@Override
	public void writeExternal(ObjectOutput output) throws IOException {
		// Layout: node count, then per node its root key, its element count, and each element's
		// relative key followed by the element.
		int size = this.root.getSize();
		output.writeInt(size);
		for (int i = 0; i < size; i++) {
			// Key value.
			output.writeInt(this.root.indexToKey(i));
			Node<T> node = this.root.indexToValue(i);

			// Key size.
			int nodeSize = node.getSize();
			output.writeInt(nodeSize);

			// The keys and values
			for (int j = 0; j < nodeSize; j++) {
				output.writeInt(node.indexToKey(j));
				output.writeObject(node.indexToValue(j));
			}
		}
	}

	/**
	 * @param input
	 *            The ObjectInput.
	 * @throws IOException
	 *             If an exception happens during reading from the file.
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	@Override
	public void readExternal(ObjectInput input) throws IOException,
			ClassNotFoundException {
		int size = input.readInt();
		// Root(int) adds no placeholder node, so nodes and keys are taken exactly as written;
		// changeCount keeps its value.
		Root<T> root = new Root<T>(size);
		for (int i = 0; i < size; i++) {
			int key = input.readInt();
			int nodeSize = input.readInt();
			Node<T> node = new Node<T>(nodeSize);

			for (int j = 0; j < nodeSize; j++) {
				int elementKey = input.readInt();
				T obj = (T) input.readObject();
				node.addValue(elementKey, obj);
			}

			root.addValue(key, node);
		}
		this.root = root;
	}

	/**
	 * For debug used.
	 * 
	 * @return The string description of the tree.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		int[] keys = ((SortedVector<?>) this.root.values[0]).keys;
		for (int i = 0; i < keys.length; i++) {
			sb.append("index ");
			sb.append(i);
			sb.append(" = ");
			sb.append(keys[i]);
			sb.append("\n");
		}
		return sb.toString();
	}

	/**
	 * Cursor made of a node index and the next element's index within it. changeCount snapshots
	 * the tree's counter, and hasNext, next, hasPrevious, previous and getNextElementPosition
	 * throw ConcurrentModificationException once the two differ.
	 */
	protected class Iterator implements IElementsTreeIterator<T> {

		private int changeCount;
		private int currentNodeIndex;
		private int nextElementIndex;

		public Iterator(int position) {
			this.changeCount = ElementsTree.this.changeCount;
			this.currentNodeIndex = ElementsTree.this.root
					.keyToIndex(position);
			// Past the last node the cursor starts at root size, so hasNext is false;
			// nextElementIndex keeps 0.
			if (this.currentNodeIndex < ElementsTree.this.root
					.getSize()) {
				Node<T> node = ElementsTree.this.root
						.indexToValue(this.currentNodeIndex);
				this.nextElementIndex = node.keyToIndex(ElementsTree.this.root
						.rootToNodePos(this.currentNodeIndex, position));
				Preconditions.checkElementIndex(
						this.nextElementIndex, node.getSize());
			}
		}

		protected final void checkValidity() {
			if (this.changeCount != ElementsTree.this.changeCount) {
				throw new ConcurrentModificationException();
			}
		}

		@Override
		public void add(T value) {
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean hasNext() {
			checkValidity();
			if (this.currentNodeIndex < ElementsTree.this.root
					.getSize()) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public T next() {
			checkValidity();
			Preconditions.checkElementIndex(
					this.currentNodeIndex, ElementsTree.this.root
							.getSize());
			Node<T> node;
			T result;
			node = ElementsTree.this.root
					.indexToValue(this.currentNodeIndex);
			result = node.indexToValue(this.nextElementIndex);
			this.nextElementIndex++;
			// After a node's last element the cursor moves to index 0 of the next node; reaching
			// root size ends iteration.
			if (this.nextElementIndex == node.getSize()) {
				this.currentNodeIndex++;
				this.nextElementIndex = 0;
			}
			return result;
		}

		@Override
		public boolean hasPrevious() {
			checkValidity();
			// True past the first element of a node, or in a later node while node 0 holds
			// elements.
			if (this.nextElementIndex > 0
					|| (this.currentNodeIndex > 0 && ElementsTree.this.root
							.indexToValue(0).getSize() > 0)) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public T previous() {
			checkValidity();
			Node<T> node;
			T result;
			if (this.nextElementIndex > 0) {
				this.nextElementIndex--;
				node = ElementsTree.this.root
						.indexToValue(this.currentNodeIndex);
				result = node.indexToValue(this.nextElementIndex);
			} else if (this.currentNodeIndex > 0) {
				// At a node's index 0, the cursor steps to the last element of the previous node.
				this.currentNodeIndex--;
				node = ElementsTree.this.root
						.indexToValue(this.currentNodeIndex);
				if (node.getSize() > 0) {
					this.nextElementIndex = node.getSize() - 1;
					result = node.indexToValue(this.nextElementIndex);
				} else {
					throw new RuntimeException();
				}
			} else {
				throw new NoSuchElementException();
			}
			return result;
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

		@Override
		public int getNextElementPosition() {
			checkValidity();
			if (this.currentNodeIndex < ElementsTree.this.root
					.getSize()) {
				// the boundary handled.
				Node<T> node = ElementsTree.this.root
						.indexToValue(this.currentNodeIndex);
				// Absolute position of the element next() would return.
				int position = node.indexToKey(this.nextElementIndex);
				position = ElementsTree.this.root.nodeToRootPos(
						this.currentNodeIndex, position);
				return position;
			} else {
				throw new NoSuchElementException();
			}
		}

	}

}
