/*
 * Holds an x and y pair for type code 0x0228, set by the constructor or read as two readCount
 * values, x first.
 */
package com.lanrobex.wmf.format.records;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.stream.StreamReader;

public final class WindowExtentRecord extends RecordParser {
	private int x;
	private int y;

	public WindowExtentRecord() {
		super(0x0228);
	}

	public WindowExtentRecord(int x, int y) {
		this();

		this.x = x;
		this.y = y;
	}

	@Override
	public final void parseRecord(StreamReader in, int size) {
		x = in.readCount();
		y = in.readCount();
	}
}
