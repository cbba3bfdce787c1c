/*
 * Reads the same eight-word layout as ArcRecord in this package and hands the rectangle, start
 * point and end point to setGeometry.
 */
package com.lanrobex.wmf.format.records;

import android.graphics.Point;
import android.graphics.RectF;

import com.lanrobex.wmf.core.shape.ArcRecord;
import com.lanrobex.stream.StreamReader;

public final class ChordRecord extends ArcRecord {
	public ChordRecord() {
		super((byte) 0);
	}

	@Override
	public final void parseRecord(StreamReader in, int size) {
		// There is no short cast here, so each value stays exactly as readU16 returns it. The
		// order is end y, end x, start y, start x, then the four rectangle edges.
		int yEnd = in.readU16();
		int xEnd = in.readU16();
		int yStart = in.readU16();
		int xStart = in.readU16();
		int xLeftRect = in.readU16();
		int xRightRect = in.readU16();
		int yBottomRect = in.readU16();
		int yTopRect = in.readU16();
		setGeometry(new RectF(xLeftRect, yBottomRect, xRightRect, yTopRect), new Point(xStart, yStart), new Point(
				xEnd, yEnd));
	}
}
