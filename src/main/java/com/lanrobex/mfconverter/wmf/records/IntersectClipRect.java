/*
 * Reads a WMF intersect-clip rectangle as four signed 16-bit values into the inherited clip field
 * of the EMF intersect-clip record.
 */
package com.lanrobex.mfconverter.wmf.records;

import android.graphics.Rect;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class IntersectClipRect extends com.lanrobex.mfconverter.emf.records.IntersectClipRect {

	public IntersectClipRect() {
		super(RecordIdEnum.META_INTERSECTCLIPRECT.getVal());
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// Stored in the order bottom, right, top, left
		int bottom = inputStream.readSignedShort();
		int right = inputStream.readSignedShort();
		int top = inputStream.readSignedShort();
		int left = inputStream.readSignedShort();
		// The stored order is the reverse of Rect's, so stored 80, 60, 20, 10 give Rect(10, 20,
		// 60, 80).
		clip = new Rect(left, top, right, bottom);
	}
}
