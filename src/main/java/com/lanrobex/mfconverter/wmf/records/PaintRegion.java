/*
 * Reads the 16-bit region value of a region-painting record and keeps it in region.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class PaintRegion extends EMFRecord {
	private int region;

	public PaintRegion() {
		super(RecordIdEnum.META_PAINTREGION.getVal());
	}

	public PaintRegion(int region) {
		this();
		this.region = region;
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		region = inputStream.readWord();
	}

}
