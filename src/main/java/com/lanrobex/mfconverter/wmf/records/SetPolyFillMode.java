package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class SetPolyFillMode extends com.lanrobex.mfconverter.emf.records.SetPolyFillMode {

	public SetPolyFillMode() {
		super(RecordIdEnum.META_SETPOLYFILLMODE.getVal());
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		fillType = inputStream.readWord();
		// When length exceeds 2, a trailing short follows the fill mode and is discarded.
		if (length > 2) {
			inputStream.readShort();
		}
	}

}
