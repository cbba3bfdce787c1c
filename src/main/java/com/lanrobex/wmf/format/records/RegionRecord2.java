/*
 * Parses four values in stream order: left, an embedded PenRef, right and top. The PenRef
 * constructor reads its own bytes, so right and top come only after it, and this order must be
 * kept.
 */
package com.lanrobex.wmf.format.records;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.wmf.format.objects.PenRef;
import com.lanrobex.stream.StreamReader;

public final class RegionRecord2 extends RecordParser {
	private int left;
	private PenRef penRef;
	private int right;
	private int top;

	public RegionRecord2() {
		super(0x0548);
	}

	public RegionRecord2(int left, PenRef penRef, int right, int top) {
		this();

		this.left = left;
		this.penRef = penRef;
		this.right = right;
		this.top = top;
	}

	@Override
	public final void parseRecord(StreamReader in, int size) {
		left = in.readU16();
		penRef = new PenRef(in);
		right = in.readU16();
		top = in.readU16();
	}
}
