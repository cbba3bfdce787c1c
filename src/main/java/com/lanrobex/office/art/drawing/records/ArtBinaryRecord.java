/*
 * Holds one record's body as raw bytes. read takes the body size from the 8-byte header, checks
 * that the body fits after the header, copies it out and parses BlipEntry items from it. getSize
 * then reports the header plus the body length.
 */
package com.lanrobex.office.art.drawing.records;

import com.lanrobex.office.art.util.ArtFormatException;
import com.lanrobex.office.powerpoint.reader.ppt.art.blip.BlipEntry;

public class ArtBinaryRecord extends ArtRecord {
	public static final short TYPE = -4083;	// 0xf00d

	/**
	 * A shared empty array, so getData and getSize already work before read has run.
	 */
	private static final byte[] EMPTY_BYTES = new byte[0];
	private byte[] data;
	private BlipEntry[] entries;
	
	public ArtBinaryRecord() {
		data = EMPTY_BYTES;
	}

	@Override
	public final short getType() {
		return TYPE;
	}

	@Override
	public final byte[] getData() {
		return data;
	}

	@Override
	public final int read(byte[] source, int offset, ArtParseContext context) {
		// Initialize data.
		int size = readHeader(source, offset);
		// Rejects a negative size or one that runs past the end; e.g. a source of 100 bytes at
		// offset 10 allows a body of at most 82 bytes.
		if (size < 0 || size > source.length - offset - 8) {
			throw new ArtFormatException("Record size " + size + " exceeds available data.");
		}
		data = new byte[size];

		// Read data
		System.arraycopy(source, offset + 8, data, 0, data.length);
		entries = BlipEntry.parseEntries(data, 0, data.length);
		
		// Return result.
		return 8 + size;
	}

	@Override
	public final int getSize() {
		return 8 + data.length;
	}
}
