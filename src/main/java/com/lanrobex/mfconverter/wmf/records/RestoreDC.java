/*
 * Reads the saved-state index of a restore record as a signed 16-bit value into this class's own
 * nSavedDc field.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class RestoreDC extends com.lanrobex.mfconverter.emf.records.RestoreDC {
	
	private int nSavedDc;

	public RestoreDC() {
		super(RecordIdEnum.META_RESTOREDC.getVal());
	}
	
	public RestoreDC(int nSavedDc) {
		this();
		this.nSavedDc = nSavedDc;
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// Read signed, so a negative index keeps its sign.
		nSavedDc = inputStream.readSignedShort();
	}

}
