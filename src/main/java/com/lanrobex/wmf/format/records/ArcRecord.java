/*
 * Parses a record of eight 16-bit words into a bounding rectangle plus start and end points, and
 * passes all three to setGeometry of the inherited shape class.
 */
package com.lanrobex.wmf.format.records;

import android.graphics.Point;
import android.graphics.RectF;

import com.lanrobex.wmf.core.shape.ChordRecord;
import com.lanrobex.stream.StreamReader;

public final class ArcRecord extends ChordRecord {
	public ArcRecord() {
		super((byte) 0);
	}

	@Override
	public final void parseRecord(StreamReader in, int size) {
		// Words arrive end point first (y before x), then the start point, then the rectangle;
		// each is cast to short, so a stored 65535 becomes -1.
		int yEnd = (short) in.readU16();
		int xEnd = (short) in.readU16();
		int yStart = (short) in.readU16();
		int xStart = (short) in.readU16();
		int xLeftRect = (short) in.readU16();
		int xRightRect = (short) in.readU16();
		int yBottomRect = (short) in.readU16();
		int yTopRect = (short) in.readU16();
		setGeometry(new RectF(xLeftRect, yBottomRect, xRightRect, yTopRect), new Point(xStart, yStart), new Point(
				xEnd, yEnd));
	}
}
