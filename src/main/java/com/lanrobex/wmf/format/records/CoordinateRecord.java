/*
 * Holds three coordinate pairs under type code 0x061C, filled either by the six-argument
 * constructor or by parseRecord.
 */
package com.lanrobex.wmf.format.records;

import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.stream.StreamReader;

public final class CoordinateRecord extends RecordParser {
	private int x1;
	private int y1;
	private int x2;
	private int y2;
	private int x3;
	private int y3;

	public CoordinateRecord() {
		super(0x061C);
	}

	public CoordinateRecord(int x1, int y1, int x2, int y2, int x3, int y3) {
		// Chains to the no-argument constructor so the type code is set before the coordinates are
		// stored.
		this();

		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.x3 = x3;
		this.y3 = y3;

	}

	@Override
	public final void parseRecord(StreamReader in, int size) {
		// Six counts are read in field order x1, y1, x2, y2, x3, y3, and size is not consulted.
		x1 = in.readCount();
		y1 = in.readCount();
		x2 = in.readCount();
		y2 = in.readCount();
		x3 = in.readCount();
		y3 = in.readCount();
	}
}
