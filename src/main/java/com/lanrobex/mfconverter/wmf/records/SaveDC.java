/*
 * Binds the EMF save-state record class to the WMF record id; everything apart from the empty read
 * is inherited.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class SaveDC extends com.lanrobex.mfconverter.emf.records.SaveDC {

	public SaveDC() {
		super(RecordIdEnum.META_SAVEDC.getVal());
	}

	/**
	 * This record carries no parameters, so read consumes nothing.
	 */
	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
	}

}
