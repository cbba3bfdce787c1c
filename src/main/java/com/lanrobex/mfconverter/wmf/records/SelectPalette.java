/*
 * Reads the 16-bit palette index of a palette-selection record and keeps it in paletteIndex.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.WMFPlaybackDevice;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class SelectPalette extends EMFRecord {
	private int paletteIndex;

	public SelectPalette() {
		super(RecordIdEnum.META_SELECTPALETTE.getVal());
	}

	public SelectPalette(int paletteIndex) {
		this();
		this.paletteIndex = paletteIndex;
	}

	/**
	 * The body is empty, so calling this leaves the device untouched. It takes the WMF device
	 * type, not PlaybackDevice.
	 */
	public void draw(WMFPlaybackDevice wmfPlaybackDevice) {
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		paletteIndex = inputStream.readWord();
	}

}
