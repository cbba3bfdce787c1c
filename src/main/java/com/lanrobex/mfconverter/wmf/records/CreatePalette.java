package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.objects.Palette;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * WMF CreatePalette record: the palette takes the lowest free slot of the object table, as every
 * WMF object does.
 */
public class CreatePalette extends EMFRecord {
	private Palette palette;

	public CreatePalette() {
		super(RecordIdEnum.META_CREATEPALETTE.getVal());
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.saveRecordObject(palette);
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		palette = new Palette(inputStream);
	}
}
