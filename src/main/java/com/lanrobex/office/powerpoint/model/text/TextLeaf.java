/*
 * Forms the lower rope level, whose children are TextPiece objects. Leaves grow five slots at a
 * time and count as full at 256 slots, sentinel included. The range constructor copies slots start
 * through end - 1 of another leaf and rebases their cumulative offsets to begin at zero.
 * extendLast lets TextTree lengthen the last entry after growing the last piece.
 */
package com.lanrobex.office.powerpoint.model.text;

import com.google.common.base.Preconditions;

import java.util.Arrays;

public final class TextLeaf extends RopeNode {

	@Override
	protected int branchFactor() {
		return 5;
	}

	@Override
	protected TextPiece[] newArray(int capacity) {
		// Capacity is capped at 512 slots.
		Preconditions.checkArgument(capacity <= 512);

		return new TextPiece[capacity];
	}

	public TextLeaf() {
		super();
	}

	public TextLeaf(TextLeaf source, int start, int end) {
		Preconditions.checkArgument(start > 0);
		Preconditions.checkArgument(end <= source.count);

		// Copies end - start pieces plus the sentinel; start 2 and end 4 copy two pieces, giving
		// count 3.
		allocate(this.roundUpCapacity(end - start + 1));
		this.count = end - start + 1;

		System.arraycopy(source.offsets, start, this.offsets, 1, end - start);
		// Subtracts the length before the copied range. With source offsets [0, 5, 8, 12], start 2
		// and end 4, the copied 8 and 12 become 3 and 7.
		int startOffset = source.offsets[start - 1];
		if (startOffset > 0) {
			for (int i = 1; i < this.count; ++i) {
				this.offsets[i] -= startOffset;
			}
		}

		System.arraycopy(source.children, start, this.children, 1, end - start);
	}

	public void extendLast(int length) {
		this.offsets[this.count - 1] += length;
	}

	public boolean isFull() {
		return this.count == 256;
	}

	@Override
	public String toString() {
		return Arrays.toString(children);
	}

}
