/*
 * Holds a list of persist-directory entries, each mapping a run of consecutive persist ids to
 * record offsets. Lookups scan the entries in list order and return the first match. writeOut sums
 * each entry's data space to form the header length, then writes the entries in order.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.filestruct;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.PositionDependentRecordAtom;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Set;

public class PersistDirectoryAtom extends PositionDependentRecordAtom {
	private static final long serialVersionUID = 2941492409215345006L;

	public static final int TYPE = 0x1772;

	/**
	 * This is the largest value the 20-bit start-id field of an entry can hold.
	 */
	public static final int INVALID_PERSIST_ID = 0xfffff;

	public static final int INVALID_OFFSET = -1;

	private LinkedList<PersistDirectoryEntry> entries;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public PersistDirectoryAtom() {
		setOptions((short) 0);
		setType((short) TYPE);
		entries = new LinkedList<PersistDirectoryEntry>();
	}

	public PersistDirectoryAtom(int startPersistId, int[] offsets) {
		this();
		entries.add(new PersistDirectoryEntry(startPersistId, offsets,
				offsets.length));
	}

	public PersistDirectoryAtom(InputStream stream) throws IOException {
		readHeader(stream);
		entries = new LinkedList<PersistDirectoryEntry>();

		int remain = getLength();
		// Entries are parsed until the header length is used up. Each consumes 4 bytes plus 4 per
		// offset, so a length of 16 holding one three-offset entry ends after one pass.
		while (remain > 0) {
			PersistDirectoryEntry offsets = new PersistDirectoryEntry(stream);
			entries.add(offsets);
			remain -= offsets.getDataSpace();
		}
	}

	public PersistDirectoryAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		entries = new LinkedList<PersistDirectoryEntry>();

		int remain = getLength();
		// This skips the 8-byte header so that the first entry is read from the body.
		start += 8;
		while (remain > 0) {
			PersistDirectoryEntry offsets = new PersistDirectoryEntry(source,
					start);
			entries.add(offsets);
			remain -= offsets.getDataSpace();
			start += offsets.getDataSpace();
		}
	}

	/**
	 * Each entry is replaced by a new one. An offset found as a key in the lookup is swapped for
	 * its mapped value; other offsets are kept. Example: the lookup {100 -> 250} turns offsets
	 * [100, 300] into [250, 300].
	 */
	@Override
	public void updateOtherRecordReferences(
			Hashtable<Integer, Integer> oldToNewReferencesLookup) {
		for (ListIterator<PersistDirectoryEntry> it = entries.listIterator(); it
				.hasNext();) {
			PersistDirectoryEntry entry = it.next();
			int startPersistId = entry.getStartPersistId();
			int[] offsets = new int[entry.getNumOffsets()];
			for (int i = 0; i < offsets.length; i++) {
				int offset = entry.getOffset(startPersistId + i);
				Integer newOffset = oldToNewReferencesLookup.get(offset);
				offsets[i] = newOffset != null ? newOffset : offset;
			}
			it.set(new PersistDirectoryEntry(startPersistId, offsets,
					offsets.length));
		}
	}

	public boolean contain(int persistId) {
		for (PersistDirectoryEntry entry : entries) {
			if (entry.contain(persistId))
				return true;
		}
		return false;
	}

	/**
	 * Adds start through start + count - 1 of every entry to the caller's set. An id that appears
	 * in several entries is added once.
	 */
	public void getAllPersistIds(Set<Integer> ids) {
		for (PersistDirectoryEntry entry : entries) {
			int startPersistId = entry.getStartPersistId();
			for (int i = 0; i < entry.getNumOffsets(); i++) {
				int persistId = startPersistId + i;
				ids.add(persistId);
			}
		}
	}

	/**
	 * Returns the offset from the first entry containing the id, or -1 (INVALID_OFFSET) when no
	 * entry does.
	 */
	public int getOffset(int persistId) {
		for (PersistDirectoryEntry entry : entries) {
			int rtval = entry.getOffset(persistId);
			if (rtval != -1) {
				return rtval;
			}
		}
		return -1;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeLittleEndian(getOptions(), out);
		writeLittleEndian(getType(), out);
		int totalLength = 0;
		// calculate length.
		for (PersistDirectoryEntry entry : entries) {
			totalLength += entry.getDataSpace();
		}
		writeLittleEndian(totalLength, out);
		for (PersistDirectoryEntry entry : entries) {
			entry.write(out);
		}
	}
}
