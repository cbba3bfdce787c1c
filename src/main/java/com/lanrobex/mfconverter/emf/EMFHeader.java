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
	private int handles;
	private Rect device;
	private Rect millimeters;

	public EMFHeader(InputStreamWrapper emf) throws IOException {
		int size = emf.readDWord();
		if (size < MIN_SIZE) {
			throw new MetaFileCorruptException("EMF header too short: " + size);
		}
		// the bounds are in device units, the frame in .01 millimeters of the reference device
		bounds = emf.readRectL();
		frame = emf.readRectL();
		if (emf.readDWord() != SIGNATURE) {
			throw new MetaFileCorruptException("No EMF signature");
		}
		version = emf.readDWord();
		emf.readDWord(); // bytes
		records = emf.readDWord();
		handles = emf.readWord();
		emf.readWord(); // reserved
		emf.readDWord(); // description length
		emf.readDWord(); // description offset
		emf.readDWord(); // palette entries
		device = emf.readSizeL();
		millimeters = emf.readSizeL();
		// skip the rest of the header; the record type counts too, so 88 bytes are behind
		emf.skip(size - MIN_SIZE);
	}

	/**
	 * The frame in the device units the records are drawn in, through the reference device's
	 * pixels per millimeter; the bounds when the header gives no usable frame.
	 */
	@Override
	public Rect getBounds() {
		if (frame.width() <= 0 || frame.height() <= 0 || device.width() <= 0 || device.height() <= 0
				|| millimeters.width() <= 0 || millimeters.height() <= 0) {
			return bounds;
		}
		float x = device.width() / (millimeters.width() * 100f);
		float y = device.height() / (millimeters.height() * 100f);
		return new Rect(Math.round(frame.left * x), Math.round(frame.top * y), Math.round(frame.right * x),
				Math.round(frame.bottom * y));
	}

	@Override
	public int getInchSize() {
		return 0;
	}
}
