/*
 * Keeps a cursor made of index, nodeIndex, pieceIndex, pieceOffset and piece, so sequential reads
 * do not search the tree again. seek locates a position with two findChild calls, first over
 * leaves and then over the pieces of that leaf. charAt, getChars and toString consume characters
 * from the cursor and call advancePiece at the end of a piece, which moves on to the next leaf
 * when the current one has no more pieces. subSequence makes a new view over the same tree without
 * copying text.
 */
package com.lanrobex.office.powerpoint.model.text;

import android.text.GetChars;

import com.google.common.base.Preconditions;

/**
 * A character view over a range of a TextTree.
 * 
 */
final class TextTreeView implements GetChars {

	final TextTree tree;
	/**
	 * Indexing information.
	 */
	int start, length;

	/**
	 * Iteration status.
	 */
	int index, nodeIndex, pieceIndex, pieceOffset;

	TextPiece piece;

	/**
	 * Set iteration index.
	 */
	private void seek(int index) {

		this.index = index;

		// The search uses the absolute position in the tree, start + index.
		nodeIndex = tree.findChild(index + start);

		TextLeaf node = ((TextLeaf[]) tree.children)[nodeIndex];

		// The leaf's starting offset is subtracted, so the lookup uses a position relative to that
		// leaf.
		pieceIndex = node.findChild(index + start
				- this.tree.offsets[nodeIndex - 1]);

		piece = ((TextPiece[]) node.children)[pieceIndex];

		// This gives the position inside the piece. With start 0 and index 600, in a leaf
		// beginning at 0 whose piece begins at 512, pieceOffset is 88.
		pieceOffset = index
				+ (start - tree.offsets[nodeIndex - 1] - node.offsets[pieceIndex - 1]);
	}

	private void advancePiece() {
		// The cursor moves only while characters remain, so reading the final char never steps
		// past the last piece.
		if (index < length) {
			pieceIndex++;
			pieceOffset = 0;
			// Slot 0 is the sentinel, so the next leaf's first piece is at index 1.
			if (pieceIndex == ((TextLeaf[]) tree.children)[nodeIndex].count) {
				Preconditions.checkState(1 + nodeIndex < tree.count);

				nodeIndex++;
				pieceIndex = 1;
				pieceOffset = 0;
			}
			piece = ((TextPiece[]) ((TextLeaf[]) tree.children)[nodeIndex].children)[pieceIndex];
		}
	}

	@Override
	public int length() {
		return length;
	}

	@Override
	public char charAt(int index) {
		Preconditions.checkElementIndex(index, length);

		// A seek happens only on non-sequential access. Consecutive calls continue from the cursor
		// left by the previous read.
		if (this.index != index) {
			seek(index);
		}

		TextPiece piece = this.piece;
		char result = piece.charAt(pieceOffset);

		++pieceOffset;
		++this.index;
		if (pieceOffset == piece.length()) {
			advancePiece();
		}

		return result;
	}

	@Override
	public CharSequence subSequence(int start, int end) {
		Preconditions.checkPositionIndexes(start, end, length);
		// The constructor takes a length, so end - start is passed. The start is shifted by this
		// view's start so it stays absolute in the tree.
		return new TextTreeView(tree, this.start + start, end - start);
	}

	@Override
	public void getChars(int begin, int end, char[] dst, int dstBegin) {
		Preconditions.checkArgument(dst.length - dstBegin >= end - begin);
		Preconditions.checkPositionIndexes(begin, end, this.length);

		if (this.index != begin) {
			seek(begin);
		}

		while (begin < end) {
			// Each round copies up to the rest of the current piece, then moves the cursor by the
			// same amount.
			int len = Math.min(end - begin, piece.length() - pieceOffset);
			piece.getChars(pieceOffset, pieceOffset + len, dst, dstBegin);
			pieceOffset += len;
			index += len;
			begin += len;
			dstBegin += len;

			if (pieceOffset == piece.length()) {
				advancePiece();
			}
		}
	}

	/**
	 * Collects part of text source into a String.
	 */
	public String toString() {
		StringBuilder builder = new StringBuilder(length);

		// Rewinds to the view's beginning if an earlier read left the cursor elsewhere.
		if (index != 0) {
			seek(0);
		}

		while (index < length) {
			TextPiece piece = this.piece;
			int len = Math.min(piece.length() - pieceOffset, length - index);

			builder.append(piece.subString(pieceOffset, pieceOffset + len));

			pieceOffset += len;
			index += len;
			if (pieceOffset == piece.length()) {
				advancePiece();
			}
		}
		return builder.toString();
	}

	public TextTreeView(TextTree tree, int start, int length) {
		this.tree = tree;
		Preconditions.checkPositionIndex(start, tree.length());
		Preconditions.checkArgument(length >= 0);
		Preconditions.checkArgument(start + length <= tree.length());
		this.start = start;
		this.length = Math.min(length, tree.length() - start);
		// Places the cursor on the view's first character before any read.
		seek(0);
	}
}
