/*
 * Walks a ChunkedList's entries by holding a chunk index and an offset inside that chunk, crossing
 * chunk boundaries in both directions. It captures the list's modCount at creation and throws
 * ConcurrentModificationException once an insert lands before the list's last key. Editing
 * operations are unsupported.
 */
package com.lanrobex.office.powerpoint.sequence;

import java.io.Serializable;
import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public final class ChunkedListIterator implements SequenceIterator {
	final ChunkedList owner;
	private int expectedModCount;
	/**
	 * Entry index within the current chunk, not a key.
	 */
	private int offsetInChunk;
	private int chunkIndex;

	public ChunkedListIterator(final ChunkedList l, final int containsKey) {
		this.owner = l;
		this.expectedModCount = l.modCount;
		// Starts at the first entry whose key is at least containsKey; past the last key,
		// chunkIndex equals the chunk count and hasNext is false.
		this.chunkIndex = l.chunks.indexFor(containsKey);
		if (this.chunkIndex < l.chunks.size()) {
			final Chunk chunk = (Chunk) l.chunks.valueAt(chunkIndex);
			// The field briefly holds the relative key before it is replaced by that key's entry
			// index.
			this.offsetInChunk = l.chunks.toRelative(chunkIndex, containsKey);
			this.offsetInChunk = chunk.indexFor(offsetInChunk);
			com.google.common.base.Preconditions.checkElementIndex(offsetInChunk, chunk.size());
		}
	}

	private void checkModification() {
		if (this.expectedModCount != this.owner.modCount)
			throw new ConcurrentModificationException();
	}

	@Override
	public final void add(final Object obj) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean hasNext() {
		checkModification();
		if (this.chunkIndex >= this.owner.chunks.size())
			return false;
		return true;
	}

	@Override
	public final boolean hasPrevious() {
		checkModification();
		// True inside a chunk past its first entry, or past chunk 0 when chunk 0 holds entries.
		return this.offsetInChunk > 0 || this.chunkIndex > 0 && ((Chunk) this.owner.chunks.valueAt(0)).size() > 0;
	}

	@Override
	public final Object next() {
		checkModification();
		// next does not call hasNext; moving past the end throws IndexOutOfBoundsException here
		// rather than NoSuchElementException.
		com.google.common.base.Preconditions.checkElementIndex(chunkIndex, this.owner.chunks.size());
		final Chunk ch = (Chunk) this.owner.chunks.valueAt(this.chunkIndex);
		final Serializable value = ch.valueAt(this.offsetInChunk);
		++this.offsetInChunk;
		// After a chunk's last entry the position moves to offset 0 of the next chunk, so after
		// the final entry chunkIndex equals the chunk count.
		if (this.offsetInChunk == ch.size()) {
			++this.chunkIndex;
			this.offsetInChunk = 0;
		}
		return value;
	}

	@Override
	public final int nextIndex() {
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object previous() {
		checkModification();
		if (this.offsetInChunk > 0) {
			--this.offsetInChunk;
			final Chunk cc = (Chunk) this.owner.chunks.valueAt(this.chunkIndex);
			return cc.valueAt(this.offsetInChunk);
		}
		// At offset 0, steps to the last entry of the previous chunk; an empty previous chunk
		// raises RuntimeException.
		if (this.chunkIndex > 0) {
			--this.chunkIndex;
			final Chunk ch = (Chunk) this.owner.chunks.valueAt(this.chunkIndex);
			if (ch.size() > 0) {
				this.offsetInChunk = ch.size() - 1;
				return ch.valueAt(this.offsetInChunk);
			}
			throw new RuntimeException();
		}
		throw new NoSuchElementException();
	}

	@Override
	public final int previousIndex() {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void set(final Object obj) {
		throw new UnsupportedOperationException();
	}
}
