/*
 * Describes a range of characters in a shared ITextContent without copying them. Every read adds
 * the piece's start to a piece-relative index and checks bounds first. The copy constructors make
 * sub-ranges over the same content, and incrementLength extends the range at its end.
 */
package com.lanrobex.office.powerpoint.model.text;

import java.io.DataOutputStream;
import java.io.Serializable;

import com.google.common.base.Preconditions;

/**
 * A text piece represents a range of characters in a text content.
 * 
 */
public class TextPiece implements ITextObject, Serializable {

	private static final long serialVersionUID = -8101319518237753064L;

	protected ITextContent textContent;

	/**
	 * start is an absolute offset into textContent; length counts characters from there.
	 */
	protected int start, length;

	// Semantics of the TextPiece [start - length)
	public TextPiece(ITextContent content, int start, int length) {
		this.textContent = content;
		this.start = start;
		this.length = length;
	}

	/**
	 * Copy a piece from a TextPiece
	 * 
	 * @param piece
	 */
	public TextPiece(TextPiece piece, int start) {
		// start may equal piece.length, giving a zero-length piece; for a piece at offset 10 with
		// length 8, start 3 gives offset 13 and length 5.
		Preconditions.checkPositionIndex(start, piece.length);
		this.textContent = piece.textContent;
		this.start = piece.start + start;
		this.length = piece.length - start;
	}

	/**
	 * Copy a piece from a TextPiece
	 * 
	 * @param piece
	 */
	public TextPiece(TextPiece piece, int start, int length) {
		Preconditions.checkPositionIndex(start, piece.length);
		// Requires a non-empty sub-range that stays inside the source: with source length 8 and
		// start 3, length 5 passes but 6 fails.
		Preconditions.checkArgument(length > 0 && start + length <= piece.length, "length");
		this.textContent = piece.textContent;
		this.start = piece.start + start;
		this.length = length;
	}

	public char charAt(int index) {
		Preconditions.checkElementIndex(index, this.length, "index");
		return textContent.charAt(index + this.start);
	}

	public void check() {
	}

	public void dump(DataOutputStream dos, String tab) throws Exception {
		// writeChars writes every character as two bytes, so the output is not plain single-byte
		// text.
		dos.writeChars(tab + "Length : " + this.length + "\r\n");
		dos.writeChars(tab + this.getString(0, this.length) + "\r\n");
	}

	public void getChars(int start, int end, char[] dest, int destOff) {
		Preconditions.checkPositionIndex(destOff, dest.length);
		Preconditions.checkPositionIndexes(start, end, this.length);
		// The destination must have room for end - start characters after destOff.
		Preconditions.checkArgument(end - start <= dest.length - destOff);
		textContent.getChars(this.start + start, this.start + end, dest, destOff);
	}

	public String getString(int start, int end) {
		Preconditions.checkPositionIndexes(start, end, this.length);
		// end is exclusive and becomes a length for the content, so getString(2, 5) at offset 10
		// asks the content for getString(12, 3).
		return textContent.getString(this.start + start, end - start);
	}

	/**
	 * Get text length.
	 * 
	 * @return number of characters
	 */
	public int getTextLength() {
		return this.length;
	}

	public void incrementLength(int incrementLength) {
		// Nothing is checked here; the caller must keep start + length within the content.
		this.length += incrementLength;
	}

	/**
	 * Overridden for debugging.
	 */
	public String toString() {
		return getString(0, this.length);
	}
}
