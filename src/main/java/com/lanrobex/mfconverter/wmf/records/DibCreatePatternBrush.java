/*
 * Reads a brush style, a colour usage and a device-independent bitmap, and on draw stores a
 * pattern brush of that bitmap in the playback device's object table.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.objects.PatternBrush;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;
import com.lanrobex.office.andorid.ui.BitMapOpener;

import java.io.IOException;

/**
 * WMF DibCreatePatternBrush record: a brush tiling a device-independent bitmap; it takes the
 * lowest free slot of the object table.
 */
public class DibCreatePatternBrush extends EMFRecord {
	private int style;
	private int colorUsage;
	private PatternBrush brush;

	public DibCreatePatternBrush() {
		super(RecordIdEnum.META_DIBCREATEPATTERNBRUSH.getVal());
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.saveRecordObject(brush);
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// style and colorUsage are read to move past them; nothing here uses them afterwards.
		style = inputStream.readWord();
		colorUsage = inputStream.readWord();
		// The DIB is the body after the two 2-byte words, and max keeps a body under 4 bytes from
		// giving a negative size. For example, length 44 reads 40 bytes.
		byte[] dib = inputStream.readByte(Math.max(0, length - 4));
		brush = new PatternBrush(BitMapOpener.getBitmapFromArray(dib));
	}
}
