package com.lanrobex.office.powerpoint.format.binary.records.persist;

import com.lanrobex.office.powerpoint.format.binary.records.base.PptRecord;

import java.util.ArrayList;

/**
 * <pre>
 * A PersistDirectoryEntry record specifies the starting byte offset of one or more PPT records
 * within a PPT file, in consecutive order. Each PPT record starting byte offset is also associated
 * with a locator identifier called a persistId.
 * </pre><p>See Also:<ul>
 * <li>{@link PersistDirectoryEntry}</li>
 * </ul></p>
 */
public class PersistDirectoryAtom extends PptRecord {
	public static final int TYPE = 6002;

	private PersistDirectoryEntry[] entries;
	/**
	 * <pre>
	 * Reads PersistDirectoryEntry records until the record length is consumed.
	 * </pre>
	 */
	public PersistDirectoryAtom(final byte[] data, int offset, final int length) {
		readHeader(data, offset);
		// 跳过8字节的记录头
		offset += 8;
		int prevSize = 0;
		int read;
		PersistDirectoryEntry entry = null;
		final ArrayList<PersistDirectoryEntry> entries = new ArrayList<PersistDirectoryEntry>();
		while (prevSize < getRecordLength()) {
			entry = new PersistDirectoryEntry();
			read = entry.read(data, offset);
			offset += read;
			prevSize += read;
			entries.add(entry);
		}
		this.entries = entries.toArray(new PersistDirectoryEntry[entries.size()]);
	}
	public final PersistDirectoryEntry[] getEntries() {
		return this.entries;
	}
}
