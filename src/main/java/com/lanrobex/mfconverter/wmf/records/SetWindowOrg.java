/*
 * Reads a WMF window origin, stored y first, into the inherited EMF point as Point(x, y); the
 * signed reads keep negative origins.
 */
package com.lanrobex.mfconverter.wmf.records;

import android.graphics.Point;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class SetWindowOrg extends com.lanrobex.mfconverter.emf.records.SetWindowOrgEx {

	public SetWindowOrg() {
		super(RecordIdEnum.META_SETWINDOWORG.getVal());
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// y comes before x
		int y = inputStream.readSignedShort();
		int x = inputStream.readSignedShort();
		point = new Point(x, y);
	}
}
