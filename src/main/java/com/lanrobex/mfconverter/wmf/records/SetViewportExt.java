/*
 * Reads a WMF viewport extent, stored as signed y then x, into the inherited EMF size field as a
 * rectangle anchored at the origin.
 */
package com.lanrobex.mfconverter.wmf.records;

import android.graphics.Rect;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class SetViewportExt extends com.lanrobex.mfconverter.emf.records.SetViewportExtEx {

	public SetViewportExt() {
		super(RecordIdEnum.META_SETVIEWPORTEXT.getVal());
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// y comes before x
		int y = inputStream.readSignedShort();
		int x = inputStream.readSignedShort();
		// Stored y 300 and x 400 give Rect(0, 0, 400, 300), so width() is 400 and height() is 300.
		size = new Rect(0, 0, x, y);
	}
}
