package com.lanrobex.office.wio.convert.doc.types;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;
import java.io.Serializable;

/**
 * The document properties (DOP) of a .doc, kept as they were read: its size depends on the Word
 * version that wrote it (Dop97 to Dop2007). A new one holds the Word 97 defaults of zero.
 */
public abstract class DOPAbstractType implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Size of the DOP written by each Word version, in FIBAbstractType.WordVersion order. */
	private static final int[] SIZES = { 500, 544, 594, 616, 674 };

	protected byte[] data;

	protected DOPAbstractType() throws IOException {
		data = new byte[SIZES[0]];
	}

	/**
	 * Reads from the current position of the table stream.
	 */
	protected DOPAbstractType(OLEStream tableStream, FIBAbstractType.WordVersion version) throws IOException {
		int size = SIZES[version.ordinal()];
		long available = tableStream.getSize() - tableStream.position();
		if (available < size)
			size = (int) Math.max(0, available);
		data = tableStream.getByteArray(size);
		if (data.length < SIZES[0]) {
			byte[] full = new byte[SIZES[0]];
			System.arraycopy(data, 0, full, 0, data.length);
			data = full;
		}
	}

	/**
	 * Writes the properties in the size of that version; returns the bytes written.
	 */
	public int write(OLEOutputStream2 stream, FIBAbstractType.WordVersion version) throws IOException {
		int size = SIZES[version.ordinal()];
		for (int i = 0; i < size; i++) {
			stream.putByte(i < data.length ? data[i] : 0);
		}
		return size;
	}
}
