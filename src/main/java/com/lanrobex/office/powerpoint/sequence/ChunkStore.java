/*
 * Splits a key-ordered collection into chunks of at most 512 entries. Each chunk is stored under
 * the absolute key of its last entry, while keys inside a chunk are relative to the previous
 * chunk's last key. toRelative and toAbsolute convert between the two forms, and insert places a
 * value by growing, splitting or adding a chunk.
 */
package com.lanrobex.office.powerpoint.sequence;

import java.io.Serializable;

public final class ChunkStore extends SortedObjectArray {
	public ChunkStore() {
		final Chunk firstChunk = new Chunk();
		// The starting chunk is keyed Integer.MIN_VALUE, so the first insert lands in it and then
		// raises its key.
		this.keys[0] = Integer.MIN_VALUE;
		this.values[0] = firstChunk;
		this.size = 1;
	}

	protected ChunkStore(final int reqCapacity) {
		super(reqCapacity);
	}

	public final int toAbsolute(final int index, final int key) {
		if (index > 0)
			return keys[index - 1] + key;
		return key;
	}

	public final void insert(final Serializable val, final int key) {
		if (size <= 0)
			throw new IllegalStateException();

		int i = this.indexFor(key);
		// A key past the last chunk's last key goes into the last chunk. Example: on a fresh
		// store, inserting 5 gives index 1, which becomes 0; the relative key is 5 and keys[0]
		// goes from MIN_VALUE to 5.
		if (i == this.size)
			--i;
		final Chunk chunk = (Chunk) this.valueAt(i);
		final int ri = this.toRelative(i, key);
		if (chunk.size() < 512 || chunk.containsKey(ri)) {
			chunk.put(ri, val);
			if (key > this.keys[i])
				this.keys[i] = key;
		} else {
			// Full chunk without this key: split it, or start a new chunk at the end.
			final int bsize = this.lastKey();
			++i;
			final Chunk next = new Chunk();
			if (key <= bsize) {
				// Opens slot i for the new chunk; if the split throws, the catch blocks close that
				// slot again.
				this.setSize(i, 1);
				try {
					chunk.insertAndSplit(ri, val, next);
				} catch (final Error err) {
					setSize(i + 1, -1);
					throw err;
				} catch (final RuntimeException re) {
					setSize(i + 1, -1);
					throw re;
				}
				// keys[i-1] must be updated first, because toAbsolute(i, ...) reads it.
				this.keys[i - 1] = this.toAbsolute(i - 1, chunk.lastKey());
				this.values[i] = next;
				this.keys[i] = this.toAbsolute(i, next.lastKey());
			} else if (i == this.size) {
				// Size is committed only after the new chunk is filled in. Example: last key 1000
				// and key 1005 store relative key 5 under chunk key 1005.
				final int newsize = this.shift(i, 1);
				next.append(this.toRelative(i, key), val);
				this.values[i] = next;
				this.keys[i] = this.toAbsolute(i, next.lastKey());
				this.size = newsize;
			} else {
				throw new IllegalStateException();
			}
		}
	}

	public final int toRelative(final int index, final int absoluteKey) {
		if (index > 0)
			return absoluteKey - this.keys[index - 1];
		else
			return absoluteKey;
	}

}
