/*
 * Placeholder for WMF records with no dedicated handler. It reports type 0, draws nothing, and
 * only consumes its payload, so the stream stays aligned for the next record.
 */
package com.lanrobex.mfconverter.wmf;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.base.UndefinedRecord;
import com.lanrobex.mfconverter.common.CONST;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;

import java.io.IOException;

public class UndefinedWMFRecord extends EMFRecord implements CONST, UndefinedRecord {

	public UndefinedWMFRecord() {
		this(-1, new int[0]);
	}
	
	/**
	 * The varValues argument is not stored.
	 */
	public UndefinedWMFRecord(int recordId, int[] varValues) {
		super(recordId);
	}

	@Override
	public int getRecordType() {
		return 0;
	}

	@Override
	public void draw(PlaybackDevice dev) {
	}

	@Override
	public void read(InputStreamWrapper wmf, int length) throws IOException {
		// Skipping exactly length bytes leaves the stream at the next record header.
		wmf.skip(length);
	}

}
