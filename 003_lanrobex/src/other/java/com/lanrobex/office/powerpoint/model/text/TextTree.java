/*
 * Stores text as a two-level rope. The tree's children are TextLeaf nodes, and each leaf's
 * children are TextPiece windows over the buffer held by one TextBufferStore. Every offsets array
 * is cumulative, with slot 0 as a zero sentinel, so a length is the last entry. appendText writes
 * the new text to the end of the buffer. It first lengthens the last piece up to 512 chars, then
 * adds new pieces of at most 512 chars and opens a new leaf whenever the last one is full.
 * subSequence hands reads to a TextTreeView that walks these offsets.
 */
package com.lanrobex.office.powerpoint.model.text;

import com.google.common.base.Preconditions;

public final class TextTree extends RopeNode implements TextSource {

	protected TextBufferStore buffer;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("-----TextTree------\n");
		// Starts at 1 to skip the null sentinel slot in both the tree and each leaf.
		for (int i = 1; i < count; i++) {
			TextLeaf leaf = (TextLeaf) children[i];
			sb.append("TextNode " + i + " " + offsets[i] + "\n");
			for (int j = 1; j < leaf.count; j++) {
				TextPiece piece = (TextPiece) leaf.children[j];
				sb.append("TextPiece " + j + " " + leaf.offsets[j] + " " + piece.subString(0, piece.length) + "\n");
			}
		}
		return sb.toString();
	}

	public TextTree(String imageId, boolean isText) {
		this.buffer = new TextBufferStore(imageId, isText);
		this.appendChild(new TextLeaf());
	}

	@Override
	protected int branchFactor() {
		return 2;
	}

	@Override
	protected TextLeaf[] newArray(int length) {
		Preconditions.checkArgument(length <= Integer.MAX_VALUE);

		return new TextLeaf[length];
	}

	@Override
	public CharSequence subSequence(int start, int end) {
		return new TextTreeView(this, start, end);
	}

	@Override
	public void appendText(CharSequence text) {

		Preconditions.checkArgument(text.length() != 0);

		TextBuffer bufferContainer = buffer.getBuffer();
		int offset = bufferContainer.length();
		bufferContainer.append(text);

		int extended = 0;
		int collected = text.length();

		// Finds the last piece of the last leaf. It is null when that leaf holds only its
		// sentinel, as in a fresh tree, because slot 0 is null.
		TextPiece last = this.count == 0 ? null : ((TextLeaf[]) this.children)[this.count - 1].count == 0 ? null : ((TextPiece[]) ((TextLeaf[]) this.children)[this.count - 1].children)[((TextLeaf[]) this.children)[this.count - 1].count - 1];

		if (last != null) {
			// This is the room left in the last piece, capped by the new text. If the piece holds
			// 500 chars and 30 arrive, 12 extend it and the loop below places the other 18 in a
			// new piece.
			int length = 512 - last.length();

			length = Math.min(length, collected);

			synchronized (this) {
				// The piece, the leaf's last cumulative offset and the tree's last cumulative
				// offset must all grow by the same amount. Otherwise lookups by offset would
				// disagree with piece lengths.
				last.extend(length);
				((TextLeaf[]) this.children)[this.count - 1].extendLast(length);
				this.offsets[this.count - 1] += length;

				extended += length;

				offset += length;
			}

		}

		// Each round places at most 512 chars that the last piece could not take.
		while (extended < collected) {
			int length = Math.min(512, collected - extended);

			TextPiece piece = new TextPiece(bufferContainer, offset, length);

			offset += length;
			extended += length;

			TextPiece tmpPiece = piece;
			TextTree tmp = this;

			synchronized (this) {
				TextLeaf leaf;
				// A leaf counts as full at 256 slots. In that case a new leaf is appended and
				// receives the piece.
				if (((TextLeaf[]) tmp.children)[tmp.count - 1].isFull()) {
					leaf = new TextLeaf();
					tmp.appendChild(leaf);
				} else {
					leaf = ((TextLeaf[]) tmp.children)[tmp.count - 1];
				}
				leaf.appendChild(tmpPiece);
				// leaf.appendChild updates the leaf's own offsets, so only the tree's last
				// cumulative entry needs the new piece length here.
				tmp.offsets[tmp.count - 1] += tmpPiece.length();
			}
		}

	}

	@Override
	public int length() {
		// Reads the last cumulative offset under the same lock that appendText holds while it
		// updates offsets.
		synchronized (this) {
			return this.offsets[this.count - 1];
		}
	}
}
