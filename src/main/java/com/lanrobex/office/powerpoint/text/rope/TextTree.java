/*
 * Stores appended text as a two-level rope: the tree's slots hold TextNode objects, and each node
 * holds TextPiece leaves that point into the current TextChunk of a TextBuffer. append2 writes the
 * text into the chunk first, then widens the last piece up to 512 chars and adds new pieces of at
 * most 512 chars, opening a new node when the last one is full. Offset updates happen inside
 * synchronized(this), the same lock getLength takes. Reads go through TextTreeCharSequence views.
 */
package com.lanrobex.office.powerpoint.text.rope;

import java.io.IOException;

public final class TextTree extends TextNodeArray implements TextStore {
	protected TextBuffer buffer;

	public TextTree(String tempFilePath, boolean tempFileAppendMode) throws IOException {
		super();
		buffer = new TextBuffer(tempFilePath, tempFileAppendMode);
		// One empty node is added at once, so append2 and seek always find a real node after the
		// null sentinel in slot 0.
		this.appendNode(new TextNode());
	}

	@Override
	public final int getLength() {
		synchronized(this) {
			return offsets[size - 1];
		}
	}

	@Override
	public final CharSequence getText(int beginIndex, int endIndex) {
		return new TextTreeCharSequence(this, beginIndex,
				endIndex);
	}

	@Override
	public final void append2(CharSequence text) {
		com.google.common.base.Preconditions.checkArgument(text.length() != 0);
		final TextChunk textChunk = buffer.getChunk();
		final int initialBufferOffset = textChunk.length();
		textChunk.append(text);

		final int size = text.length();
		int remainingSize = size;
		int currentBufferOffset = initialBufferOffset;
		int appended = 0;

		// append the text to the last piece in the tree
		TextPiece lastPieceInTree = null;
		// Slot 0 of a node is its null sentinel, so a node holding only the sentinel yields null
		// here and no extension is tried.
		if (this.size != 0
				&& ((TextNode[]) this.nodes)[this.size - 1].size != 0) {
			lastPieceInTree = ((TextPiece[]) ((TextNode[]) this.nodes)[this.size - 1].nodes)[((TextNode[]) this.nodes)[this.size - 1].size - 1];
		}
		if (lastPieceInTree != null) {
			// Example: with a last piece of 500 chars and 30 chars appended, the piece grows by 12
			// and the loop below adds one new piece of 18.
			int appendedPieceLength = Math.min(512 - lastPieceInTree.getLength(),
					size);
			synchronized (this) {
				lastPieceInTree.extend(appendedPieceLength);
				((TextNode[]) this.nodes)[this.size - 1].addToLastOffset(appendedPieceLength);
				// Piece, node and tree offsets all rise by the same amount, so the three levels
				// keep matching lengths.
				offsets[this.size - 1] += appendedPieceLength;
			}
			appended += appendedPieceLength;
			currentBufferOffset += appendedPieceLength;
			remainingSize -= appendedPieceLength;
		}

		//now do the rest, if any
		while (appended < size) {
			int appendedPieceLength = Math.min(512, remainingSize);
			TextPiece newPiece = new TextPiece(textChunk, currentBufferOffset,
					appendedPieceLength);
			appended += appendedPieceLength;
			remainingSize -= appendedPieceLength;
			synchronized (this) {
				// keep appending nodes until we cover all of the text
				TextNode lastNode = ((TextNode[]) this.nodes)[this.size - 1];
				if (lastNode.isFull()) {
					// if you can't fit the piece, create a new node
					lastNode = new TextNode();
					// appendNode records the empty node's length as 0, so the new node's end
					// offset starts equal to the previous node's, and the line after the piece is
					// added raises it.
					this.appendNode(lastNode);
				}
				// add the piece into the node
				lastNode.appendNode(newPiece);
				offsets[this.size - 1] += newPiece.getLength();
			}
			currentBufferOffset += appendedPieceLength;
		}
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("-----TextTree------\n");
		for (int nodeIndex = 1; nodeIndex < this.size; ++nodeIndex) {

			TextNode node = ((TextNode[]) this.nodes)[nodeIndex];
			builder.append("TextNode " + nodeIndex + " " + this.offsets[nodeIndex]
					+ "\n");

			for (int pieceIndex = 1; pieceIndex < node.size; ++pieceIndex) {

				TextPiece p = ((TextPiece[]) node.nodes)[pieceIndex];
				builder.append("TextPiece " + pieceIndex + " "
						+ node.offsets[pieceIndex] + " "
						+ p.substring(0, p.length) + "\n");
			}
		}
		return builder.toString();
	}

	@Override
	protected final int getNodeCapacity() {
		return 2;
	}

	@Override
	protected final Measurable[] newArray(int length) {
		com.google.common.base.Preconditions.checkArgument(length <= Integer.MAX_VALUE);
		return new TextNode[length];
	}
}
