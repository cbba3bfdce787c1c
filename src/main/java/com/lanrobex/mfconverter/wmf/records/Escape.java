package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;

import java.io.IOException;

/**
 * WMF Escape record: printer escapes and embedded comments, read past.
 */
public class Escape extends EMFRecord {
	private int function;
	private int byteCount;

	public Escape() {
		super(1574);
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		function = inputStream.readWord();
		byteCount = inputStream.readWord();
		// the input stream skips the data
	}
}
