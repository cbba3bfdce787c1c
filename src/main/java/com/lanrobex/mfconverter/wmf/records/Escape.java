package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * WMF Escape record: printer escapes and embedded comments, read past.
 */
public class Escape extends EMFRecord {
	private int function;
	private int byteCount;

	public Escape() {
		super(RecordIdEnum.META_ESCAPE.getVal());
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		function = inputStream.readWord();
		byteCount = inputStream.readWord();
		// the input stream skips the data
	}
}
