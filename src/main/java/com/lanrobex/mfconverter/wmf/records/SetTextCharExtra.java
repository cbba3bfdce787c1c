/*
 * Holds a text character-extra record as one word read into charExtra, or given directly to the
 * second constructor.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class SetTextCharExtra extends EMFRecord {
	/**
	 * Stays zero after the no-argument constructor until read runs.
	 */
	private int charExtra;

	public SetTextCharExtra() {
		super(RecordIdEnum.META_SETTEXTCHAREXTRA.getVal());
	}

	public SetTextCharExtra(int charExtra) {
		this();
		this.charExtra = charExtra;
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// The value is only stored; this class defines no draw.
		charExtra = inputStream.readWord();
	}

}
