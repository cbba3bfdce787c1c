/*
 * Consumes the four 16-bit words of a WMF frame-region record into private fields: a region index,
 * a brush index, a height and a width. No draw override uses them.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * WMF FrameRegion record: read only; region borders are not drawn.
 */
public class FrameRegion extends EMFRecord {
	private int region;
	private int brush;
	private int height;
	private int width;

	public FrameRegion() {
		super(RecordIdEnum.META_FRAMEREGION.getVal());
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		region = inputStream.readWord();
		brush = inputStream.readWord();
		height = inputStream.readWord();
		width = inputStream.readWord();
	}
}
