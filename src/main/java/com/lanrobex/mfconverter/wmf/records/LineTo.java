/*
 * Reads the end point of a WMF line-to record into the inherited EMF point and reports it to the
 * stream, so the drawn extent grows.
 */
package com.lanrobex.mfconverter.wmf.records;

import android.graphics.Point;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.common.InputStreamWrapperImpl;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class LineTo extends com.lanrobex.mfconverter.emf.records.LineTo {

	public LineTo() {
		super(RecordIdEnum.META_LINETO.getVal());
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// y comes before x; the point widens the drawn extent
		int y = inputStream.readSignedShort();
		// The cast below requires an InputStreamWrapperImpl, and any other wrapper throws
		// ClassCastException before the point is set.
		int x = inputStream.readSignedShort();
		((InputStreamWrapperImpl) inputStream).updateMinMaxValues(x, y);
		point = new Point(x, y);
	}
}
