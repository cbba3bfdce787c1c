/*
 * Parses a WMF region in read and, when the record is played, stores it in the playback device's
 * object table for later records.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.wmf.objects.Region;

import java.io.IOException;

/**
 * WMF CreateRegion record: the region takes the lowest free slot of the object table.
 */
public class CreateRegion extends EMFRecord {
	private Region region;

	public CreateRegion() {
		super(RecordIdEnum.META_CREATEREGION.getVal());
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.saveRecordObject(region);
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// length lets Region stop at the record's end even when the scan count promises more
		// scans.
		region = new Region(inputStream, length);
	}
}
