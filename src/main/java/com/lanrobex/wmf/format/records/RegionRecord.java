/*
 * Holds top, height, flags, left, right, width and bottom plus an optional ColorRef, either passed
 * to the constructor or parsed from the stream.
 */
package com.lanrobex.wmf.format.records;

import java.io.EOFException;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.wmf.format.objects.ColorRef;
import com.lanrobex.stream.StreamReader;

public final class RegionRecord extends RecordParser {
	private int top;
	private int height;
	private int flags;
	private int left;
	private int right;
	private int width;
	private int bottom;
	private ColorRef brush;
	private boolean hasBrush;

	public RegionRecord() {
		super(0x0922);
	}

	public RegionRecord(int top, int height, int flags, int left, int right, int width, int bottom, ColorRef brush) {
		this();

		this.top = top;
		this.height = height;
		this.flags = flags;
		this.left = left;
		this.right = right;
		this.width = width;
		this.bottom = bottom;
		this.brush = brush;

		// hasBrush tracks whether a brush was given, matching what parseRecord derives from the
		// record size.
		if (brush == null) {
			hasBrush = false;
		} else {
			hasBrush = true;
		}

	}

	@Override
	public final void parseRecord(final StreamReader in, int size) throws EOFException {
		// Only a size of exactly 12 counts as carrying a brush; any other size is parsed as the
		// brushless layout.
		hasBrush = size == 12 ? true : false;

		// top is read as a signed int, and the remaining values through readU16.
		top = in.readSignedInt();
		height = in.readU16();
		flags = in.readU16();
		if (!hasBrush) {
			// without a brush an extra word is skipped
			in.readU16();
		}
		left = in.readU16();
		right = in.readU16();
		width = in.readU16();
		bottom = in.readU16();

		// brush is cleared first, so a record parsed again without a brush drops the old ColorRef;
		// with one, ColorRef reads the trailing bytes.
		brush = null;
		if (hasBrush) {
			brush = new ColorRef(in);
		}
	}
}
