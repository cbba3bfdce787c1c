package com.lanrobex.mfconverter.emf;

import android.graphics.Rect;

import com.lanrobex.mfconverter.MetaFileCorruptException;
import com.lanrobex.mfconverter.base.Header;
import com.lanrobex.mfconverter.common.InputStreamWrapper;

import java.io.IOException;

/**
 * The EMF header record. The stream must sit after the record type, which the converter read as
 * the file signature. See [MS-EMF] 2.3.4.2.
 */
public class EMFHeader implements Header {
	/** " EMF" read as a little-endian DWORD. */
	private static final int SIGNATURE = 0x464D4520;
	/** Type, size, bounds, frame and the fields up to the millimeter size. */
	private static final int MIN_SIZE = 88;

	private Rect bounds;
	private Rect frame;
	private int version;
	private int records;
	private long fileSize;
	private int handles;

	public EMFHeader(InputStreamWrapper emf) throws IOException {
		int size = emf.readDWord();
		if (size < MIN_SIZE) {
			throw new MetaFileCorruptException("EMF header too short: " + size);
		}
		// the bounds are in device units, the frame in .01 millimeters
		bounds = emf.readRectL();
		frame = emf.readRectL();
		if (emf.readDWord() != SIGNATURE) {
			throw new MetaFileCorruptException("No EMF signature");
		}
		version = emf.readDWord();
		fileSize = emf.readUnsignedInt();
		records = emf.readDWord();
		handles = emf.readWord();
		// skip the rest of the header; the record type counts too, so 58 bytes are behind
		emf.skip(size - 58);
	}

	/**
	 * The bounds rectangle, in the device units the records are drawn in.
	 */
	@Override
	public Rect getBounds() {
		return bounds;
	}

	/**
	 * Size of the whole file in bytes, as the header gives it.
	 */
	public long getFileSize() {
		return fileSize;
	}

	public Rect getFrame() {
		return frame;
	}

	@Override
	public int getInchSize() {
		return 0;
	}
}
