/*
 * Holds an x and y pair for type code 0x0211, set by the constructor or read as two
 * readUnsignedShort values, x first.
 */
package com.lanrobex.wmf.format.records;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.stream.StreamReader;

public final class ViewportOriginRecord extends RecordParser {
	private int x;
	private int y;

	public ViewportOriginRecord() {
		super(0x0211);
	}

	public ViewportOriginRecord(int x, int y) {
		this();

		this.x = x;
		this.y = y;
	}

	@Override
	public final void parseRecord(StreamReader in, int size) {
		x = in.readUnsignedShort();
		y = in.readUnsignedShort();
	}
}
