package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;

import java.io.IOException;

public class SelectObject extends com.lanrobex.mfconverter.emf.records.SelectObject {
	
	public SelectObject() {
		super(301);
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// The 16-bit index is stored in the inherited index field.
		super.index = inputStream.readWord();
	}

}
