/*
 * Inner node of the text rope: it holds TextPiece leaves after a null sentinel in slot 0 and grows
 * its arrays five slots at a time.
 */
package com.lanrobex.office.powerpoint.text.rope;

import java.util.Arrays;

public final class TextNode extends TextNodeArray {
	public TextNode() {
		super();
	}

	/**
	 * Copies children beginIndex to endIndex - 1 of source into slots 1 onward and rebases their
	 * end offsets to start from zero. For example, source offsets [0,10,25,40] with begin 2 and
	 * end 4 copy 25 and 40, then subtract 10, giving [0,15,30] with size 3.
	 */
	public TextNode(TextNode source, int beginIndex, int endIndex) {
		super();
		com.google.common.base.Preconditions.checkArgument(beginIndex > 0);
		com.google.common.base.Preconditions.checkArgument(endIndex <= source.size);
		this.allocate(this.roundUpCapacity((endIndex - beginIndex) + 1));
		size = endIndex - beginIndex + 1;
		System.arraycopy(source.offsets, beginIndex, offsets, 1,
				endIndex - beginIndex);
		int offsetMismatch = source.offsets[beginIndex - 1];
		if (offsetMismatch > 0) {
			for (int i = 1; i < size; ++i) {
				offsets[i] = offsets[i] - offsetMismatch;
			}
		}
		System.arraycopy(source.nodes, beginIndex, nodes, 1, endIndex
				- beginIndex);
	}

	public final void addToLastOffset(int difference) {
		offsets[size - 1] += difference;
	}

	@Override
	protected final int getNodeCapacity() {
		return 5;
	}

	@Override
	protected final Measurable[] newArray(int length) {
		com.google.common.base.Preconditions.checkArgument(length <= 512);
		return new TextPiece[length];
	}

	public final boolean isFull() {
		// Size counts the sentinel, so a full node holds 255 pieces.
		return this.size == 256;
	}

	@Override
	public final String toString() {
		return Arrays.toString(this.nodes);
	}
}
