package com.lanrobex.office.powerpoint.text.rope;

import java.io.Serializable;

/**
 * A leaf node in a {@link TextTree} ("rope data structure"). Contains a
 * substring of given {@link TextChunk}.
 * 
 */
public final class TextPiece implements Measurable, Serializable {
	/**
	 * start is the position of this piece's first char in source.
	 */
	protected TextChunk source;

	protected int length;

	protected int start;

	public TextPiece(TextChunk source, int start, int length) {
		this.source = source;
		this.start = start;
		this.length = length;
	}

	/**
	 * Construct a new piece that starts at <code>offset</code> in <code>p</code>.
	 * @param p	The piece to construct the suffix from
	 * @param offset (inclusive) Position from beginning at <code>p</code> to start this piece.
	 *                        
	 */
	public TextPiece(TextPiece p, int offset) {
		com.google.common.base.Preconditions.checkPositionIndex(offset, p.length);
		this.source = p.source;
		// A piece with start 10 and length 8 at offset 3 gives start 13 and length 5.
		this.start = p.start + offset;
		this.length = p.length - offset;
	}

	/**
	 * Construct a new piece that begins at <code>offset</code> in <code>p</code>, 
	 * and has <code>len</code> chars. 
	 */
	public TextPiece(TextPiece p, int offset, int len) {
		com.google.common.base.Preconditions.checkPositionIndex(offset, p.length);
		// len must be positive and must fit inside p after offset.
		com.google.common.base.Preconditions.checkArgument(len > 0 && offset + len <= p.length, "length");
		this.source = p.source;
		this.start = p.start + offset;
		this.length = len;
	}

	public final char charAt(int offset) {
		com.google.common.base.Preconditions.checkElementIndex(offset, this.length, "index");
		return this.source.charAt(this.start + offset);
	}

	@Override
	public final int getLength() {
		return this.length;
	}

	public final String substring(int beginIndex, int endIndex) {
		com.google.common.base.Preconditions.checkPositionIndexes(beginIndex, endIndex, this.length);
		// getString takes a start and a count, not an end.
		return this.source.getString(this.start + beginIndex, endIndex - beginIndex);
	}

	public final void getChars(int beginIndex, int endIndex, char[] destination,
			int destinationOffset) {
		com.google.common.base.Preconditions.checkPositionIndex(destinationOffset, destination.length);
		com.google.common.base.Preconditions.checkPositionIndexes(beginIndex, endIndex, this.length);
		com.google.common.base.Preconditions.checkArgument(endIndex - beginIndex <= destination.length - destinationOffset);
		this.source.getChars(this.start + beginIndex, this.start + endIndex,
				destination, destinationOffset);
	}

	/**
	 * Only the length changes. The added chars must already follow this piece in its source, as
	 * append2 adds them to the chunk before extending.
	 */
	public final void extend(int deltaLength) {
		length += deltaLength;
	}

	@Override
	public final String toString() {
		return this.substring(0, this.length);
	}
}
