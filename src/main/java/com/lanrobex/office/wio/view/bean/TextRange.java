/*
 * A mutable span of text held as a start offset and a length, with the end always derived as start
 * plus length.
 */
package com.lanrobex.office.wio.view.bean;

public final class TextRange {
	private int startOffset;
	private int length;

	public TextRange() {
	}

	public TextRange(int start, int length) {
		startOffset = start;
		this.length = length;
	}

	/**
	 * Half-open: with start 5 and length 3, offsets 5 to 7 are inside and 8 is not. A zero length
	 * contains nothing.
	 */
	public final boolean contains(int offset) {
		return startOffset <= offset && offset < startOffset + length;
	}

	public final int getEnd() {
		return startOffset + length;
	}

	public final int getLength() {
		return length;
	}

	public final int getStart() {
		return startOffset;
	}

	public final void merge(int offset, int length) {
		// The result covers both ranges and any gap between them: start 5 length 3 merged with
		// (10, 4) becomes start 5, end 14, length 9.
		int start = Math.min(offset, startOffset);
		int end = Math.max(offset + length, startOffset + this.length);

		startOffset = start;
		this.length = end - start;
	}

	public final void merge(TextRange range) {
		merge(range.startOffset, range.length);
	}

	public final void set(int start, int len) {
		startOffset = start;
		length = len;
	}

	public final void set(TextRange range) {
		startOffset = range.startOffset;
		length = range.length;
	}


	public void shift(int delta) {
		// Only the start moves, so the length stays the same.
		startOffset += delta;
	}

	@Override
	public String toString(){
		return new StringBuilder().append("[start=").append(startOffset).append("]&&").append("[end=")
				.append(startOffset + length).append("] ").toString();
	}
}
