package com.lanrobex.office.wio.docmodel.tree;

import com.lanrobex.office.wio.docmodel.ITextContent;
import com.lanrobex.office.wio.docmodel.ITextObject;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

/**
 * A piece of text, represented by an offset and a length.
 * The actual text is stored in a content object.
 *
 */
public class TextPiece implements ITextObject {

	private static final long serialVersionUID = 3300795579420306771L;
	/**
	 * The Text Content (or Message).
	 */
	private ITextContent content;
	/**
	 * The offset of this piece in the content. 
	 */
	private int start;
	/**
	 * The length of this piece.
	 */
	private int length;
	
	/**
	 * The piece covers content[start, start + length).
	 */
	public TextPiece(ITextContent content, int start, int length) {
		this.content = content;
		this.start = start;
		this.length = length;
	}
	
	public TextPiece(@Nonnull TextPiece piece, int start) {
		Preconditions.checkPositionIndex(start, piece.length, "TextPiece start offset");
		this.content = piece.content;
		// Offsets are relative to the source piece. A piece at 10 with length 6, cut at 2, gives
		// start 12 and length 4. Cutting at piece.length gives an empty piece.
		this.start = piece.start + start;
		this.length = piece.length - start;
	}
	
	public TextPiece(@Nonnull TextPiece piece, int start, int length) {
		Preconditions.checkPositionIndex(start, piece.length, "TextPiece start offset");
		// Unlike the suffix constructor, this one rejects an empty result.
		Preconditions.checkArgument(length > 0 && (start + length) <= piece.length, "length");
		this.content = piece.content;
		this.start = piece.start + start;
		this.length = length;
	}

	@Override
	public int getTextLength() {
		return length;
	}
	
	/**
	 * Modify the length of the piece in-place.
	 * <p>
	 * Be extremely careful using this function as if not used properly can result in a very invalid piece.
	 */
	public void incrementLength(int incrementLength) {
		// A containing TextNodeBase caches this length in its ends, so those ends must be shifted
		// by the same amount.
		this.length += incrementLength;
	}
	
	public char charAt(int index) {
		Preconditions.checkPositionIndex(index, length, "Text offset");
		return content.charAt(index + start);
	}
	
	public void getChars(int start, int end, char[] dest, int destOff) {
		Preconditions.checkPositionIndex(destOff, dest.length, "Destination offset");
		Preconditions.checkPositionIndexes(start, end, length);
		Preconditions.checkArgument((end - start) <= (dest.length - destOff));
		content.getChars(this.start + start, this.start + end, dest, destOff);
	}
	
	public String getString(int start, int end) {
		Preconditions.checkPositionIndexes(start, end, length);
		// The second argument is a count (end - start), not an end offset.
		return content.getString(this.start + start, end - start);
	}
	
	public void check() {
	}
	
	@Override
	public String toString() {
		return getString(0, length);
	}

}
