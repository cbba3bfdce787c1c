package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class SetStretchBltMode extends EMFRecord {
	private int stretchMode;
	private int reserved;

	public SetStretchBltMode() {
		super(RecordIdEnum.META_SETSTRETCHBLTMODE.getVal());
	}
	
	public SetStretchBltMode(int stretchMode) {
		this();
		this.stretchMode = stretchMode;
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// Read with readShort. The trailing reserved short is present only when length exceeds
		// 2.
		stretchMode = inputStream.readShort();
		if (length > 2) {
			reserved = inputStream.readShort();
		}
	}

	/**
	 * read overwrites this value only when length exceeds 2.
	 */
	public void setReserved(int reserved) {
		this.reserved = reserved;
	}

}
