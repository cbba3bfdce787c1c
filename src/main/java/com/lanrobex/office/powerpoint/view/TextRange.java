package com.lanrobex.office.powerpoint.view;

public final class TextRange {
	private int _startOffset;
	private int _length;

	public TextRange() {
	}

	public TextRange(int startOffset, int length) {
		_startOffset = startOffset;
		_length = length;
	}

	/**
	 * 
	 * @param position
	 * @return Returns true in case if specified position within bounds of this
	 *         range.
	 */
	public final boolean contains(int position) {
		// The range is half-open. Start 5 with length 3 contains 5, 6 and 7 but not 8, and a zero
		// length contains nothing.
		return _startOffset <= position && position < _startOffset + _length;
	}

	/**
	 * 
	 * @return Start offset.
	 */
	public final int getStart() {
		return _startOffset;
	}

	/**
	 * 
	 * @return End offset.
	 */
	public final int getEnd() {
		return _startOffset + _length;
	}

	/**
	 * 
	 * @return length of the range.
	 */

	public final int getLength() {
		return _length;
	}

	/**
	 * Calculate union of current range and specified one.
	 * 
	 * @param startIndex
	 * @param length
	 */
	public final void merge(int startIndex, int length) {
		// The union also covers any gap between the two ranges. Merging start 2 length 2 with
		// start 6 length 3 gives start 2 length 7.
		int start = Math.min(startIndex, _startOffset);
		int end = Math.max(startIndex + length, _startOffset + _length);
		_startOffset = start;
		_length = end - start;
	}

	/**
	 * Calculate union of current range and specified one.
	 * 
	 * @param range
	 */
	public final void merge(TextRange range) {
		merge(range._startOffset, range._length);
	}

	/**
	 * Sets new range properties.
	 * 
	 * @param startOffset
	 *            is new start offset.
	 * @param length
	 *            is new range length.
	 */

	public final void set(int startOffset, int length) {
		_startOffset = startOffset;
		_length = length;
	}

	/**
	 * Copy properties from another range and set it into this one
	 * 
	 * @param another
	 */
	public final void set(TextRange another) {
		_startOffset = another._startOffset;
		_length = another._length;
	}

	// Moves the start offset by the given amount, keeping the length.
	public void shift(int range) {
		_startOffset += range;
	}

}
