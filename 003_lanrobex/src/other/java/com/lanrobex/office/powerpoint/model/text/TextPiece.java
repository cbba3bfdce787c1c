/*
 * Represents a window of length characters starting at offset inside a shared TextBuffer. Reads
 * take an index relative to the piece, check it against length with Guava Preconditions, add
 * offset, and delegate to the buffer. The slicing constructors reuse the same buffer and only move
 * offset and length. extend grows the window in place, which TextTree relies on when it appends
 * text to the buffer right after an existing piece.
 */
package com.lanrobex.office.powerpoint.model.text;

import com.google.common.base.Preconditions;

import java.io.Serializable;

public final class TextPiece implements Measurable, Serializable {

	protected TextBuffer buffer;

	// start char index of buffer
	protected int offset;

	protected int length;

	public char charAt(int index) {
		// The index is checked against the piece length, not the buffer length. It is then shifted
		// into buffer coordinates; with offset 100, index 3 reads buffer char 103.
		Preconditions.checkElementIndex(index, this.length, "index");
		return buffer.charAt(index + offset);
	}

	public void getChars(int begin, int end, char[] dst, int dstBegin) {
		Preconditions.checkPositionIndex(dstBegin, dst.length);
		Preconditions.checkPositionIndexes(begin, end, this.length);
		// Checks that the destination has room for end - begin chars after dstBegin before any
		// copy is made.
		Preconditions.checkArgument(end - begin <= dst.length - dstBegin);

		buffer.getChars(this.offset + begin, this.offset + end, dst, dstBegin);
	}

	public String subString(int start, int length) {
		Preconditions.checkPositionIndexes(start, length, this.length);
		return buffer.subString(offset + start, length - start);
	}

	@Override
	public int length() {
		return length;
	}

	/**
	 * Only the count changes, with no check against the buffer. The caller must already have
	 * appended the extra characters directly after this window.
	 */
	public void extend(int length) {
		this.length += length;
	}

	public TextPiece(TextBuffer buffer, int offset, int length) {
		this.buffer = buffer;
		this.offset = offset;
		this.length = length;
	}

	/**
	 * Makes the suffix from start to the end of source. start may equal source.length, which gives
	 * an empty piece.
	 */
	public TextPiece(TextPiece source, int start) {
		Preconditions.checkPositionIndex(start, source.length);

		this.buffer = source.buffer;
		this.offset = source.offset + start;
		this.length = source.length - start;
	}

	/**
	 * Unlike the suffix constructor, this one rejects a zero len and any range running past the
	 * end of source.
	 */
	public TextPiece(TextPiece source, int start, int len) {
		Preconditions.checkPositionIndex(start, source.length);
		Preconditions.checkArgument(len > 0 && start + len <= source.length, "length");

		this.buffer = source.buffer;
		this.offset = source.offset + start;
		this.length = len;
	}

	@Override
	public String toString() {
		return buffer.subString(this.offset, this.length);
	}

}
