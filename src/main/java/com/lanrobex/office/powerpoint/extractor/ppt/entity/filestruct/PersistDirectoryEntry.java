/*
 * Stores one run of record offsets for consecutive persist ids. It is packed as a 32-bit word
 * holding the start id and count, followed by one 4-byte offset per id. contain bounds every
 * lookup and update to that run.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.filestruct;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PersistDirectoryEntry {
	private int startPersistId;

	private int numOffsets;

	private int[] offsets;

	public PersistDirectoryEntry(InputStream stream) throws IOException {
		int info = LittleEndian.readInt(stream);
		// The low 20 bits are the start id and the next 12 are the count. For 0x00300005, that is
		// start 5 with 3 offsets.
		startPersistId = info & 0xfffff;
		numOffsets = (info >> 20) & 0xfff;
		offsets = new int[numOffsets];
		for (int i = 0; i < numOffsets; i++) {
			offsets[i] = LittleEndian.readInt(stream);
		}
	}

	public PersistDirectoryEntry(byte[] source, int offset) {
		int info = LittleEndian.getInt(source, offset);
		offset += 4;
		startPersistId = info & 0xfffff;
		numOffsets = (info >> 20) & 0xfff;
		offsets = new int[numOffsets];
		for (int i = 0; i < numOffsets; i++) {
			offsets[i] = LittleEndian.getInt(source, offset);
			offset += 4;
		}
	}

	/**
	 * Only the first numOffsets values are copied, so the array must hold at least that many.
	 */
	public PersistDirectoryEntry(int startPersistId, int[] offsets,
			int numOffsets) {
		this.startPersistId = startPersistId;
		this.numOffsets = numOffsets;
		this.offsets = new int[numOffsets];
		System.arraycopy(offsets, 0, this.offsets, 0, numOffsets);
	}

	/**
	 * Example: 3 offsets take 4 * (3 + 1) = 16 bytes, the packed word plus the offsets.
	 */
	public int getDataSpace() {
		return 4 * (numOffsets + 1);
	}

	public boolean contain(int persistId) {
		if (persistId >= startPersistId && persistId < startPersistId + numOffsets) {
			return true;
		} else {
			return false;
		}
	}

	public int getStartPersistId() {
		return startPersistId;
	}

	public int getNumOffsets() {
		return numOffsets;
	}

	public int getOffset(int persistId) {
		if (contain(persistId)) {
			// The index is the id's distance from the start id.
			return offsets[persistId - startPersistId];
		} else {
			return -1;
		}
	}

	public void resetOffset(int persistId, int offset) {
		// Ids outside the run are ignored without error.
		if (contain(persistId)) {
			offsets[persistId - startPersistId] = offset;
		}
	}

	public void write(OutputStream stream) throws IOException {
		// The start id must fit in 20 bits and the count in 12 for this word to read back
		// unchanged.
		int info = startPersistId | (numOffsets << 20);
		LittleEndian.putInt(info, stream);
		for (int i = 0; i < numOffsets; i++) {
			LittleEndian.putInt(offsets[i], stream);
		}
	}

}
