/*
 * Parses a WMF extended text record into a TextA holding the position, the option flags, an
 * optional rectangle and the raw string bytes, and hands that TextA to the playback device when
 * drawn. The bytes consumed are counted so the string length can be checked against the record
 * length before the string is read.
 */
package com.lanrobex.mfconverter.wmf.records;

import android.graphics.Point;
import android.graphics.Rect;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.ExtTextOutOptionsEnum;
import com.lanrobex.mfconverter.emf.objects.TextA;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * WMF ExtTextOut record: a string at a point, with a rectangle when it is opaque or clipped, and
 * optional character spacing (read past).
 */
public class ExtTextOut extends EMFRecord {
	private TextA text = new TextA();

	public ExtTextOut() {
		super(RecordIdEnum.META_EXTTEXTOUT.getVal());
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.drawText(text, 0, 1.0f, 1.0f);
	}

	@Override
	public void read(InputStreamWrapper inputStream, int recordLength) throws IOException {
		int y = inputStream.readSignedShort();
		int x = inputStream.readSignedShort();
		int length = inputStream.readSignedShort();
		int options = inputStream.readWord();
		// Bytes consumed so far: four 16-bit fields of 2 bytes each.
		int read = 8;
		text.setPos(new Point(x, y));
		text.setOptions(options);
		// Either the opaque flag or the clipped flag brings a rectangle, stored here as left, top,
		// right, bottom, and it adds 8 bytes to the count.
		if ((options & (ExtTextOutOptionsEnum.ETO_OPAQUE.getVal() | ExtTextOutOptionsEnum.ETO_CLIPPED.getVal())) != 0) {
			int left = inputStream.readSignedShort();
			int top = inputStream.readSignedShort();
			int right = inputStream.readSignedShort();
			int bottom = inputStream.readSignedShort();
			read += 8;
			text.setRect(new Rect(left, top, right, bottom));
			text.setHasRect(true);
		}
		// With recordLength 20 and no rectangle, a length of 12 passes (8 + 12 = 20) but 13 fails
		// (21), so the string never runs past the record.
		if (length < 0 || read + length > recordLength) {
			throw new IOException("Invalid string length: " + length);
		}
		text.setStringBytes(inputStream.readByte(length));
		text.setString("");
		// the input stream skips the padding and the spacing array
	}
}
