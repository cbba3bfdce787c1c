package com.lanrobex.office.powerpoint.format.binary.records.persist;

import com.lanrobex.office.powerpoint.format.binary.exception.PptFormatException;
import com.lanrobex.office.powerpoint.format.binary.util.BinaryReader;

/**
 * PersistDirectoryEntry 
 * <HR>
 * <pre>
 * A PersistDirectoryEntry record specifies the starting byte offset of one or more PPT records
 * within a PPT file, in consecutive order. Each PPT record starting byte offset is also associated
 * with a locator identifier called a persistId.
 * </pre>
 */
public final class PersistDirectoryEntry {
	private long header;
	private int persistId;
	private int count;
	private int[] offsets;

	public final int read(final byte[] data, int offset) {
		int ret = 0;
		int length = 0;
		this.header = BinaryReader.readInt(data, offset) & 0xFFFFFFFFL;
		offset += 4; length += 4;
		// 高12位为count，低20位为persistId
		this.count = (int) (this.header >> 20);
		this.persistId = (int) (this.header - (this.count << 20));
		if (this.count < 0 || this.count > (data.length - offset) / 4) {
			throw new PptFormatException("[PersistDirectoryEntry] invalid offset count: " + this.count);
		}
		this.offsets = new int[this.count];
		for (int i = 0; i != this.count; i++) {
			this.offsets[i] = BinaryReader.readInt(data, offset);
			offset += 4; length += 4;
		}
		ret = length;
		return ret;
	}
	/*
	私有属性的get
	 */
	public final int getPersistId() {
		return this.persistId;
	}
	public final int getCount() {
		return this.count;
	}
	public final int[] getOffsets() {
		return this.offsets;
	}
}
