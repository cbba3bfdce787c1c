/*
 * Base rope node. children and offsets are parallel arrays in which offsets[i] is the total length
 * of children 1 through i. Slot 0 holds a null child at offset 0, so count is one more than the
 * number of real children. Subclasses pick the growth step through branchFactor and the element
 * type through newArray. appendChild grows both arrays by the branch factor when they are full,
 * and findChild maps a character offset to the child that holds it.
 */
package com.lanrobex.office.powerpoint.model.text;

import com.google.common.base.Preconditions;
import com.lanrobex.office.powerpoint.util.IntSearch;

import java.io.Serializable;

public abstract class RopeNode implements Measurable, Serializable {

	public RopeNode() {
		allocate(this.branchFactor());
	}

	public RopeNode(int capacity) {
		// Rounds the requested capacity up to a multiple of the branch factor.
		allocate(this.roundUpCapacity(capacity));
	}

	protected abstract int branchFactor();

	protected abstract Measurable[] newArray(int capacity);

	protected Measurable[] children;

	protected int[] offsets;

	protected int count;

	@Override
	public int length() {
		// For a node with no real children this returns the sentinel's 0.
		return this.offsets[this.count - 1];
	}

	protected void appendChild(Measurable child) {
		// Both arrays grow together by one branch factor, so the same index always pairs a child
		// with its cumulative offset.
		if (this.count == this.children.length) {
			int capacity = this.children.length + this.branchFactor();
			Measurable[] children_tmp = this.newArray(capacity);
			System.arraycopy(children, 0, children_tmp, 0, this.count);
			this.children = children_tmp;

			int[] offsets_tmp = new int[capacity];
			System.arraycopy(offsets, 0, offsets_tmp, 0, this.count);
			this.offsets = offsets_tmp;
		}

		this.children[this.count] = child;
		// Offsets are cumulative; with offsets [0, 5], a child of length 3 gets 8.
		this.offsets[this.count] = this.offsets[this.count - 1] + child.length();
		++this.count;
	}

	protected int findChild(int offset) {
		// The offset must lie inside the node's total length, so an offset equal to length() is
		// rejected.
		Preconditions.checkElementIndex(offset, this.offsets[this.count - 1]);

		/*
		 * Find child that contains offset.
		 */
		int index = IntSearch.lowerBound(offsets, offset, count);

		// An offset on a boundary belongs to the next child.
		if (this.offsets[index] == offset) {
			index++;
		}

		return index;
	}

	protected void allocate(int capacity) {
		this.children = this.newArray(capacity);

		// Slot 0 stays null as the sentinel that lets code read offsets[i - 1] for the first real
		// child.
		this.children[0] = null;

		this.offsets = new int[capacity];
		this.offsets[0] = 0;

		// A count of 1 means the node holds only the sentinel.
		this.count = 1;
	}

	protected int roundUpCapacity(int capacity) {
		int bf = this.branchFactor();

		// With branch factor 5, a capacity of 7 rounds up to 10 and a capacity of 10 stays 10.
		return bf * ((capacity + bf - 1) / bf);
	}

}
