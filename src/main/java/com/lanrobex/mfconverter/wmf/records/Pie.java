/*
 * Reads a WMF pie record into the pie form of its parent class. Two coordinate pairs and four
 * bounding edges are read, all as signed 16-bit values. They are then handed to set as one RectF
 * and two Points.
 */
package com.lanrobex.mfconverter.wmf.records;

import android.graphics.Point;
import android.graphics.RectF;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class Pie extends com.lanrobex.mfconverter.emf.records.Pie {

	public Pie() {
		// The bounds and both points stay null until read calls set.
		super(RecordIdEnum.META_PIE.getVal(), null, null, null);
	}
	
	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// Each (short) cast turns the unsigned word into a signed coordinate, so 65535 becomes -1.
		int y1 = (short) inputStream.readUnsignedShort();
		int x1 = (short) inputStream.readUnsignedShort();
		int y2 = (short) inputStream.readUnsignedShort();
		int x2 = (short) inputStream.readUnsignedShort();

		int bottom = (short) inputStream.readUnsignedShort();
		// The bounds arrive as bottom, right, top, left. RectF takes left, top, right, bottom, so
		// they are reordered.
		int right = (short) inputStream.readUnsignedShort();
		int top = (short) inputStream.readUnsignedShort();
		int left = (short) inputStream.readUnsignedShort();
		RectF bounds = new RectF(left, top, right, bottom);
		// The pair read second (x2, y2) becomes start, and the pair read first (x1, y1) becomes
		// finish.
		Point start = new Point(x2, y2);
		Point finish = new Point(x1, y1);
		set(bounds, start, finish);
	}

}
