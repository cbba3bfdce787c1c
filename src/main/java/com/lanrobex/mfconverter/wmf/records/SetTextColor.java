package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;

import java.io.IOException;

public class SetTextColor extends com.lanrobex.mfconverter.emf.records.SetTextColor {

	public SetTextColor() {
		super(521);
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		
		// The color, read via readColor, is this record's only payload.
		color = inputStream.readColor();
		
	}

}
