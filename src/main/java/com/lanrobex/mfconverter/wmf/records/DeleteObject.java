package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class DeleteObject extends com.lanrobex.mfconverter.emf.records.DeleteObject {

	public DeleteObject() {
		super(RecordIdEnum.META_DELETEOBJECT.getVal());
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// The 16-bit object index; the freed slot is reused by the next created object.
		index = inputStream.readWord();
	}
}
