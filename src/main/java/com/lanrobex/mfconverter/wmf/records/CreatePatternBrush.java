package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.objects.PatternBrush;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * WMF CreatePatternBrush record: a brush tiling a Bitmap16, whose header is followed by 18
 * reserved bytes before the bits. It takes the lowest free slot of the object table.
 */
public class CreatePatternBrush extends EMFRecord {
	private PatternBrush brush;

	public CreatePatternBrush() {
		super(RecordIdEnum.META_CREATEPATTERNBRUSH.getVal());
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.saveRecordObject(brush);
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		brush = new PatternBrush(BitBlt.readBitmap16(inputStream, length, 18));
	}
}
