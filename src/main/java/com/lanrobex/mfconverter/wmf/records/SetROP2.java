package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.Rop2Enum;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class SetROP2 extends com.lanrobex.mfconverter.emf.records.SetROP2 {
	
	private int reserved;

	public SetROP2() {
		super(RecordIdEnum.META_SETROP2.getVal());
	}
	
	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// The raw word maps through Rop2Enum. A trailing short is kept in reserved only when
		// length exceeds 2.
		mode = Rop2Enum.findByVal(inputStream.readWord());
		if (length > 2) {
			reserved = inputStream.readShort();
		}
	}

}
