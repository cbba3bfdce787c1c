package com.lanrobex.mfconverter.wmf.records;

import android.graphics.Point;

import com.lanrobex.mfconverter.common.InputStreamWrapper;

import java.io.IOException;

public class SetViewportOrg extends com.lanrobex.mfconverter.emf.records.SetViewportOrgEx {

	public SetViewportOrg() {
		super(525);
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// y comes before x
		int y = inputStream.readSignedShort();
		int x = inputStream.readSignedShort();
		point = new Point(x, y);
	}
}
