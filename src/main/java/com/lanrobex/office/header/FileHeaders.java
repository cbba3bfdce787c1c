package com.lanrobex.office.header;

import com.lanrobex.office.art.util.LittleEndian;

/**
 * Two-byte record headers and a helper to read entries from a header blob.
 */
public final class FileHeaders {

	public final static byte[] RECORD_0040 = new byte[] { 0x00, 0x40 };

	public final static byte[] RECORD_0055 = new byte[] { 0x00, 0x55 };

	public final static byte[] RECORD_0056 = new byte[] { 0x00, 0x56 };

	public final static byte[] RECORD_0080 = new byte[] { 0x00, (byte) 0x80 };

	public final static byte[] RECORD_00AC = new byte[] { 0x00, (byte) 0xAC };

	public final static byte[] RECORD_00AD = new byte[] { 0x00, (byte) 0xAD };

	public final static byte[] RECORD_00AF = new byte[] { 0x00, (byte) 0xAF };

	public final static byte[] RECORD_00B3 = new byte[] { 0x00, (byte) 0xB3 };

	public final static byte[] RECORD_0100 = new byte[] { 0x01, 0x00 };

	public final static byte[] RECORD_0101 = new byte[] { 0x01, 0x01 };

	public final static byte[] RECORD_0120 = new byte[] { 0x01, 0x20 };

	public final static byte[] RECORD_0160 = new byte[] { 0x01, 0x60 };

	private byte[] headerBytes;

	private byte[] trailerBytes;

	public FileHeaders() {
		super();
	}

	public FileHeaders(byte[] headerBytes, byte[] trailerBytes) {
		this();
		this.headerBytes = headerBytes;
		this.trailerBytes = trailerBytes;
	}

	/**
	 * Returns the entry at the given index of a header blob.
	 * 
	 * @param index
	 *            sequential index into the header entries to return
	 * @param recordHeader
	 *            complete blob of header data
	 * @return the contiguous bytes for the specified header entry
	 */
	public static byte[] readEntry(int index, byte[] recordHeader) {
		// The entry size is stored at offset 4; entries start at offset 6
		short setSize = LittleEndian.getShort(recordHeader, 4);
		// A negative size is negated and divided by four
		int entrySize = (setSize < 0) ? (short) ((-setSize) >> 2) : setSize;

		byte[] entryData = new byte[entrySize];
		System.arraycopy(recordHeader, 6 + (index * entrySize), entryData, 0,
				entryData.length);

		return entryData;
	}
}
