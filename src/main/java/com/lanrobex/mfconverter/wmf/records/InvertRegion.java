package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * WMF InvertRegion record: the region's colours are not inverted; it is read only.
 */
public class InvertRegion extends EMFRecord {
	private int region;

	public InvertRegion() {
		super(RecordIdEnum.META_INVERTREGION.getVal());
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		region = inputStream.readWord();
	}
}
