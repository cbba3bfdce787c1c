/*
 * Parses a WMF header in its constructor, optionally preceded by the placeable header that carries
 * bounds and units per inch. Only bounds and units per inch are exposed; the other fields are read
 * just to advance the stream past the header.
 */
package com.lanrobex.mfconverter.wmf;

import android.graphics.Rect;

import com.lanrobex.mfconverter.base.Header;
import com.lanrobex.mfconverter.common.InputStreamWrapper;

import java.io.IOException;

public class WMFHeader implements Header {
	private Rect bounds;
	private int inch;
	private int reserved;
	private int checksum;
	private int type;
	private int headerSize;
	private int version;
	private int sizeLow;
	private int sizeHigh;
	private int numOfObjects;
	private int maxRecord;
	private int key;
	private int handleWMF;

	public WMFHeader(InputStreamWrapper wmf, boolean isShortHeader) throws IOException {
		
		// In short mode, bounds are zero, type and headerSize are not read, and reading starts at
		// the version word.
		if (isShortHeader) {
			bounds = new Rect(0, 0, 0, 0); // no bounds
			// With -1 the extra-word skip below never runs.
			headerSize = -1;
		} else {
			// read placeable wmf header
			handleWMF = wmf.readWord();
			int left = wmf.readShort();
			int top = wmf.readShort();
			int right = wmf.readShort();
			int bottom = wmf.readShort();
			bounds = new Rect(left, top, right, bottom);
			// Units per inch from the placeable header; stays 0 in short mode.
			inch = wmf.readWord();

			reserved = wmf.readDWord();
			checksum = wmf.readWord();

			// read wmf header
			type = wmf.readWord();

			headerSize = wmf.readWord();
		}
		version = wmf.readWord();

		sizeLow = wmf.readWord();
		sizeHigh = wmf.readWord();

		numOfObjects = wmf.readWord();
		maxRecord = wmf.readDWord();
		wmf.readUnsignedShort(); // numOfParams
		
		/*
		 * Skip any words beyond the standard header size
		*/
		final int HEADER_SIZE = 9;
		// headerSize counts 16-bit words, so a value of 11 skips 2 words past the standard 9.
		if(headerSize > HEADER_SIZE){
			for (int i = 0; i < headerSize - HEADER_SIZE; i++) {
				wmf.readWord();
			}
		}
	}

	@Override
	public Rect getBounds() {
		return bounds;
	}

	@Override
	public int getInchSize() {
		return inch;
	}
}
