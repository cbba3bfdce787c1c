/*
 * Holds an x and y pair for type code 0x0220, set by the constructor or read as two readU16
 * values, x first.
 */
package com.lanrobex.wmf.format.records;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.stream.StreamReader;

public final class ViewportExtentRecord extends RecordParser {
	private int x;
	private int y;

	public ViewportExtentRecord() {
		super(0x0220);
	}

	public ViewportExtentRecord(int x, int y) {
		this();

		this.x = x;
		this.y = y;
	}

	@Override
	public final void parseRecord(StreamReader in, int size) {
		x = in.readU16();
		y = in.readU16();
	}
}
