/*
 * Gives a CharSequence view of a range of a TextTree, using a cursor of node index, piece index
 * and offset within the piece. seek sets the cursor from scratch, and advance moves it to the next
 * piece. charAt, getChars and toString skip the seek when the requested index equals the current
 * position, so in-order reads walk the pieces without repeated searches. subSequence builds a new
 * view over the same tree.
 */
package com.lanrobex.office.powerpoint.text.rope;

import android.text.GetChars;

/**
 * A view over a subsequence of {@link TextTree}.
 * 
 */
final class TextTreeCharSequence implements GetChars {
	final TextTree tree;
	int start;

	int length;

	int position;

	int nodeIndex;

	int pieceIndex;

	TextPiece currentPiece;

	int pieceOffset;

	public TextTreeCharSequence(TextTree tree, int beginIndex, int endIndex) {
		this.tree = tree;

		com.google.common.base.Preconditions.checkPositionIndex(beginIndex, tree.getLength());
		com.google.common.base.Preconditions.checkArgument(endIndex >= 0);
		com.google.common.base.Preconditions.checkArgument(beginIndex + endIndex <= tree.getLength());
		
		this.start = beginIndex;
		// The third argument is used as a count of chars from beginIndex, clamped to what the tree
		// holds past beginIndex.
		this.length = Math.min(endIndex, tree.getLength() - beginIndex);
		this.seek (0);
	}

	private void advance() {
		// Once the view's end is reached, the cursor stays on the finished piece instead of
		// stepping beyond it.
		if (this.position < this.length) {
			++pieceIndex;
			pieceOffset = 0;
			// Pieces start at slot 1 after each node's sentinel, so running off a node moves to
			// slot 1 of the next node.
			if (pieceIndex == ((TextNode[]) tree.nodes)[nodeIndex].size) {
				com.google.common.base.Preconditions.checkState(nodeIndex + 1 < tree.size);
				++nodeIndex;
				pieceIndex = 1;
			}
			
			currentPiece = ((TextPiece[]) ((TextNode[]) tree.nodes)[nodeIndex].nodes)[pieceIndex];
		}
	}

	private void seek(int position) {
		this.position = position;
		this.nodeIndex = tree.findNodeIndex(this.start + position);
		TextNode textNode = ((TextNode[]) tree.nodes)[this.nodeIndex];
		this.pieceIndex = textNode
				.findNodeIndex(this.start + position - tree.offsets[this.nodeIndex - 1]);
		this.currentPiece = ((TextPiece[]) textNode.nodes)[pieceIndex];
		this.pieceOffset = this.start + position - tree.offsets[this.nodeIndex - 1]
				- textNode.offsets[pieceIndex - 1];
	}

	@Override
	public final char charAt(int index) {
		com.google.common.base.Preconditions.checkElementIndex(index, this.length);
		if (this.position != index) {
			seek(index);
		}
		TextPiece p = currentPiece;
		char result = p.charAt(pieceOffset);
		++pieceOffset;
		++position;
		// After reading a piece's last char, the cursor moves on, so the next in-order call reads
		// from the following piece without a seek.
		if (pieceOffset == p.getLength()) {
			advance();
		}
		return result;
	}

	@Override
	public final void getChars(int beginIndex, int endIndex, char[] destination,
			int destinationOffset) {
		com.google.common.base.Preconditions.checkArgument(destination.length - destinationOffset >= endIndex - beginIndex);
		com.google.common.base.Preconditions.checkPositionIndexes(beginIndex, endIndex, this.length);
		if (this.position != beginIndex) {
			seek(beginIndex);
		}
		for (int cursor = beginIndex; cursor < endIndex;) {
			int chunkLength = endIndex - cursor;
			// Each step copies at most what remains in the current piece, so a range that spans
			// pieces is copied piece by piece.
			chunkLength = Math.min(chunkLength,
					currentPiece.length - pieceOffset);
			currentPiece.getChars(pieceOffset, pieceOffset + chunkLength,
					destination, destinationOffset);
			pieceOffset += chunkLength;
			position += chunkLength;
			cursor += chunkLength;
			destinationOffset += chunkLength;
			if (pieceOffset == currentPiece.getLength()) {
				this.advance();
			}
		}

	}

	@Override
	public final int length() {
		return this.length;
	}

	@Override
	public final CharSequence subSequence(int start, int end) {
		com.google.common.base.Preconditions.checkPositionIndexes(start, end, this.length);
		// The constructor takes a length as its third argument, hence end - start.
		return new TextTreeCharSequence(this.tree,
				this.start + start, end - start);
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder(this.length);
		if (position != 0) {
			seek(0);
		}
		while (this.position < this.length) {
			TextPiece p = currentPiece;
			int localLength = p.getLength() - pieceOffset;
			localLength = Math.min(localLength,
					this.length - this.position);
			builder.append(p.substring(pieceOffset, pieceOffset + localLength));
			pieceOffset += localLength;
			position += localLength;
			if (pieceOffset == p.getLength()) {
				advance();
			}
		}
		return builder.toString();
	}
}
