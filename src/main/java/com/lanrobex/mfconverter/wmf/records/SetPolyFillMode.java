package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;

import java.io.IOException;

public class SetPolyFillMode extends com.lanrobex.mfconverter.emf.records.SetPolyFillMode {

	public SetPolyFillMode() {
		super(262);
	}

	@Override
	public void read(InputStreamWrapper inputStream, int technology) throws IOException {
		fillType = inputStream.readWord();
		// When technology exceeds 2, a trailing short follows the fill mode and is discarded.
		if (technology > 2) {
			inputStream.readShort();
		}
	}

}
