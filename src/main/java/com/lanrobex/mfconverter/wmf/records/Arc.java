/*
 * Reads the eight 16-bit values of a WMF Arc record and hands the bounding box and both end points
 * to the EMF Arc record, whose drawing it reuses. The constructor passes null geometry, so set
 * must run in read before any draw.
 */
package com.lanrobex.mfconverter.wmf.records;

import android.graphics.Point;
import android.graphics.RectF;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class Arc extends com.lanrobex.mfconverter.emf.records.Arc {

	public Arc() {
		super(RecordIdEnum.META_ARC.getVal(), null, null, null);
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// end point, start point (each y first), then bottom, right, top, left
		int yEnd = inputStream.readSignedShort();
		int xEnd = inputStream.readSignedShort();
		int yStart = inputStream.readSignedShort();
		int xStart = inputStream.readSignedShort();
		int bottom = inputStream.readSignedShort();
		int right = inputStream.readSignedShort();
		int top = inputStream.readSignedShort();
		// For example, bottom 100, right 200, top 10 and left 20 give RectF(20, 10, 200, 100); the
		// signed reads keep negative coordinates.
		int left = inputStream.readSignedShort();
		set(new RectF(left, top, right, bottom), new Point(xStart, yStart), new Point(xEnd, yEnd));
	}
}
