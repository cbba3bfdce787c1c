/*
 * Reads the 16-bit region value of a clip-region selection record and keeps it in region.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class SelectClipRegion extends EMFRecord{
	private int region;

	public SelectClipRegion() {
		super(RecordIdEnum.META_SELECTCLIPREGION.getVal());
	}
	
	public SelectClipRegion(int region) {
		this();
		this.region = region;
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		region = inputStream.readWord();
	}

}
