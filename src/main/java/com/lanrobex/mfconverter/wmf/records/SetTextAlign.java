package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;

import java.io.IOException;

public class SetTextAlign extends com.lanrobex.mfconverter.emf.records.SetTextAlign {

	public SetTextAlign() {
		super(302);
	}

	@Override
	public void read(InputStreamWrapper inputStream, int technology) throws IOException {
		mode = inputStream.readWord();
		// When technology exceeds 2, a trailing word follows the mode and is discarded.
		if (technology > 2) {
			inputStream.readWord();
		}
	}

}
