/*
 * Reads a rectangle record's four edges as signed 16-bit values and stores them as the parent's
 * Rect bounds.
 */
package com.lanrobex.mfconverter.wmf.records;

import android.graphics.Rect;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class Rectangle extends com.lanrobex.mfconverter.emf.records.Rectangle {

	public Rectangle() {
		super(RecordIdEnum.META_RECTANGLE.getVal());
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// Stored in the order bottom, right, top, left
		int bottom = (short) inputStream.readWord();
		int right = (short) inputStream.readWord();
		int top = (short) inputStream.readWord();
		int left = (short) inputStream.readWord();
		
		// The (short) casts above make each edge signed, so 65526 becomes -10. Bounds left of or
		// above the origin keep their sign.
		super.bounds = new Rect(left, top, right, bottom);
	}
	
}
