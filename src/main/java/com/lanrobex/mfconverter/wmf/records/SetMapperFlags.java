/*
 * Reads the 32-bit flags value of a mapper-flags record and keeps it in mapperValues.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class SetMapperFlags extends EMFRecord {
	private int mapperValues;

	public SetMapperFlags() {
		super(RecordIdEnum.META_SETMAPPERFLAGS.getVal());
	}

	public SetMapperFlags(int mapperValues) {
		this();
		this.mapperValues = mapperValues;
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// A full 32-bit DWord, unlike the 16-bit fields of most neighbouring records.
		mapperValues = inputStream.readDWord();
	}

}
