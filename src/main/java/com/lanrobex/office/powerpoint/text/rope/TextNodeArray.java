package com.lanrobex.office.powerpoint.text.rope;

import com.lanrobex.office.powerpoint.layout.Searches;

import java.io.Serializable;

/**
 * Children with cumulative end offsets. Slot 0 holds a null node and offset 0, so real children
 * sit at 1..size-1 and the total length is offsets[size - 1].
 */
public abstract class TextNodeArray implements Measurable, Serializable {
	protected Measurable[] nodes;

	/**
	 * offset of each node's end from the start of the array. 
	 */
	protected int[] offsets;

	protected int size;

	public TextNodeArray() {
		allocate(getNodeCapacity());
	}

	public TextNodeArray(int initialCapacity){
		allocate(roundUpCapacity(initialCapacity));
	}
	
	protected abstract Measurable[] newArray(int length);

	protected abstract int getNodeCapacity();

	protected final void allocate(int capacity) {
		nodes = newArray(capacity);
		nodes[0] = null;
		offsets = new int[capacity];
		offsets[0] = 0;
		size = 1;
	}

	protected final int roundUpCapacity(int requestedCapacity){
		int nodeCapacity = this.getNodeCapacity();
		// Rounds up to a multiple of the node capacity. With capacity 5, a request of 7 gives 10
		// and a request of 5 gives 5.
		return  nodeCapacity * ((requestedCapacity + nodeCapacity - 1) / nodeCapacity);
	}
	@Override
	public int getLength() {
		return offsets[size - 1];
	}

	/**
	 * Appends a node to the end of this node.
	 * 
	 * @param newNode
	 *            the new node
	 */
	protected final void appendNode(Measurable newNode) {
		if (size == nodes.length) {
			// Grows by one capacity step, for example from 5 to 10 slots; only the used entries
			// are copied.
			int newCapacity = nodes.length + this.getNodeCapacity();

			Measurable[] newNodes = newArray(newCapacity);
			System.arraycopy(nodes, 0, newNodes, 0, size);
			nodes = newNodes;

			int[] newOffsets = new int[newCapacity];
			System.arraycopy(offsets, 0, newOffsets, 0, size);
			offsets = newOffsets;
		}
		nodes[size] = newNode;
		// With child lengths 3 and 4 the offsets are 0, 3, 7.
		offsets[size] = offsets[size - 1] + newNode.getLength();
		++size;
	}

	/**
	 * Returns the index of the node that contains the given offset.
	 */
	protected final int findNodeIndex(int offset) {
		com.google.common.base.Preconditions.checkElementIndex(offset, offsets[size - 1]);

		int nodeIndex = Searches.lowerBound(offsets, offset, size);
		// An offset equal to a child's end belongs to the next child. With offsets [0, 3, 7],
		// offset 3 maps to index 2 and offset 2 to index 1.
		if (offsets[nodeIndex] == offset) {
			++nodeIndex;
		}
		return nodeIndex;
	}
}
