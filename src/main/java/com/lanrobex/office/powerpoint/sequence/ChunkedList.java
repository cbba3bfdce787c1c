/*
 * Stores values at sparse integer positions in a ChunkStore, mapping each position to a chunk and
 * then to an entry inside it. Relative keys are converted back to absolute ones on the way out.
 * Inserts before the current last position bump modCount so live ChunkedListIterators fail.
 * Serialization writes the chunks as counts, keys and values, and reads them back into a new
 * store.
 */
package com.lanrobex.office.powerpoint.sequence;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;

public final class ChunkedList implements IndexedSequence, Externalizable {
	/**
	 * Incremented when insert lands before the last key; iterators compare it against their
	 * snapshot.
	 */
	protected int modCount;
	protected ChunkStore chunks;

	public ChunkedList() {
		this.chunks = new ChunkStore();
	}

	/**
	 * Return the first key at or after the given position.
	 * 
	 * @return Return -1 if no chunk covers the given position. Otherwise return
	 *         the first key at or after it.
	 */
	@Override
	public final int keyAt(final int position) {
		com.google.common.base.Preconditions.checkArgument(position >= 0, "position"); //$NON-NLS-1$
		// Chunk i is the first whose last key is at least position, so position falls within that
		// chunk's range.
		int i = this.chunks.indexFor(position);
		if (i < this.chunks.size()) {
			final Chunk chunk = (Chunk) com.google.common.base.Preconditions.checkNotNull(this.chunks.valueAt(i));
			final int j = chunk.indexFor(this.chunks.toRelative(i, position));
			// Throws IndexOutOfBoundsException if no entry of the chunk is at or after the
			// relative key.
			com.google.common.base.Preconditions.checkElementIndex(j, chunk.size());
			return this.chunks.toAbsolute(i, chunk.keyAt(j));
		}
		return -1;
	}

	@Override
	public final void insert(final Object obj, final int position) {
		final Serializable value = (Serializable) obj;
		com.google.common.base.Preconditions.checkNotNull(value);
		com.google.common.base.Preconditions.checkArgument(position >= 0, "position"); //$NON-NLS-1$
		// Appending past the last key leaves iterators usable. A fresh store's last key is
		// Integer.MIN_VALUE, so the first insert never counts. A non-serializable obj fails the
		// cast with ClassCastException.
		if (position < this.chunks.lastKey())
			this.modCount++;
		this.chunks.insert(value, position);
	}

	@Override
	public final SequenceIterator listIterator(final int position) {
		com.google.common.base.Preconditions.checkArgument(position >= 0);
		return new ChunkedListIterator(this, position);
	}

	/**
	 * Return the last key before the given position, or -1 if there is none.
	 */
	@Override
	public final int previousKey(final int position) {
		com.google.common.base.Preconditions.checkArgument(position >= 0, "position"); //$NON-NLS-1$
		// Looks first for an earlier entry in the same chunk, then falls back to the previous
		// chunk's last key. Example: with chunk keys 10 and 25, position 12 falls in chunk 1; if
		// its first entry is at 15, j is 0 and the result is 10.
		int i = this.chunks.indexFor(position);
		if (i < this.chunks.size()) {
			final Chunk chunk = (Chunk) com.google.common.base.Preconditions.checkNotNull(this.chunks.valueAt(i));
			final int j = chunk.indexFor(this.chunks.toRelative(i, position));
			com.google.common.base.Preconditions.checkElementIndex(j, chunk.size());
			if (j > 0) {
				final int k = chunk.keyAt(j - 1);
				return this.chunks.toAbsolute(i, k);
			}
		}
		if (i > 0) {
			final Chunk ch = (Chunk) this.chunks.valueAt(i - 1);
			// The previous chunk can be the empty starting chunk, whose key Integer.MIN_VALUE
			// holds no entry.
			if (ch.size() > 0)
				return this.chunks.keyAt(i - 1);
		}
		return -1;
	}

	@Override
	public final Object get(final int position) {
		com.google.common.base.Preconditions.checkArgument(position >= 0, "position"); //$NON-NLS-1$
		// Returns null when position is past the last key; otherwise the chunk is queried with the
		// position made relative.
		int i = this.chunks.indexFor(position);
		if (i < this.chunks.size())
			return ((Chunk) this.chunks.valueAt(i)).get(this.chunks.toRelative(i, position));
		return null;
	}

	@Override
	public final void readExternal(final ObjectInput obj) throws IOException, ClassNotFoundException {
		final ObjectInput os = obj;
		// Reads the layout writeExternal produces: the chunk count, then for each chunk its
		// absolute key, its entry count and its relative key-value pairs.
		final int sz = os.readInt();
		final ChunkStore nc = new ChunkStore(sz);
		for (int i = 0; i < sz; ++i) {
			final int si = os.readInt();
			final int ci = os.readInt();
			final Chunk ch = new Chunk(ci);
			for (int j = 0; j < ci; ++j)
				ch.append(os.readInt(), (Serializable) os.readObject());
			nc.append(si, ch);
		}
		// The new store replaces the old one only after it is fully read, so a failure mid-stream
		// leaves this list unchanged.
		this.chunks = nc;
	}

	@Override
	public final String toString() {
		// Writes one line per entry with a running index and its absolute key; values are not
		// printed.
		final StringBuilder sb = new StringBuilder();
		final ChunkStore ca = this.chunks;
		int n = 0;
		for (int i = 0; i < ca.size(); ++i) {
			final Chunk ch = (Chunk) ca.valueAt(i);
			for (int j = 0; j < ch.size(); ++j)
				sb.append("index ").append(n++).append(" = ").append(ca.toAbsolute(i, ch.keyAt(j))).append("\n");
		}
		return sb.toString();
	}

	@Override
	public final void writeExternal(final ObjectOutput obj) throws IOException {
		final ObjectOutput os = obj;
		final ChunkStore cl = this.chunks;
		final int sz = cl.size();
		os.writeInt(sz);
		for (int i = 0; i < sz; ++i) {
			os.writeInt(cl.keyAt(i));
			final Chunk ch = ((Chunk) cl.valueAt(i));
			final int ci = ch.size();
			os.writeInt(ci);
			for (int j = 0; j < ci; ++j) {
				// Keys inside a chunk are written relative, as they are stored.
				os.writeInt(ch.keyAt(j));
				os.writeObject(ch.valueAt(j));
			}
		}
	}
}
