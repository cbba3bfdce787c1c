/*
 * Consumes the five 16-bit words of a WMF extended flood fill into private fields, in the order
 * mode, color, y, x; with no draw override, nothing here reaches the playback device.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * WMF ExtFloodFill record: read only; flood fills are not played.
 */
public class ExtFloodFill extends EMFRecord {
	private int mode;
	/**
	 * The fill color comes as two words, low half first, and they are kept separately without
	 * being combined.
	 */
	private int colorLow;
	private int colorHigh;
	private int y;
	private int x;

	public ExtFloodFill() {
		super(RecordIdEnum.META_EXTFLOODFILL.getVal());
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		mode = inputStream.readWord();
		colorLow = inputStream.readWord();
		colorHigh = inputStream.readWord();
		y = inputStream.readWord();
		x = inputStream.readWord();
	}
}
