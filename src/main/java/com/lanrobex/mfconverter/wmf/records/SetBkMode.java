package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class SetBkMode extends com.lanrobex.mfconverter.emf.records.SetBkMode {

	public SetBkMode() {
		super(RecordIdEnum.META_SETBKMODE.getVal());
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		mode = inputStream.readWord();
		// When length exceeds 2, a trailing short follows the mode and is discarded.
		if (length > 2) {
			inputStream.readShort();
		}
	}	

}
