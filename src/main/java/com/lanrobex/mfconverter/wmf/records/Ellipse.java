/*
 * Reads a WMF ellipse's bounding box as four signed 16-bit values into the inherited bounds of the
 * EMF ellipse record.
 */
package com.lanrobex.mfconverter.wmf.records;

import android.graphics.Rect;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class Ellipse extends com.lanrobex.mfconverter.emf.records.Ellipse {

	public Ellipse() {
		super(RecordIdEnum.META_ELLIPSE.getVal());
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// Stored in the order bottom, right, top, left
		int bottom = inputStream.readSignedShort();
		int right = inputStream.readSignedShort();
		int top = inputStream.readSignedShort();
		int left = inputStream.readSignedShort();
		// Stored values 50, 40, 10, -5 become Rect(-5, 10, 40, 50), and the signed reads keep the
		// negative left.
		bounds = new Rect(left, top, right, bottom);
	}
}
