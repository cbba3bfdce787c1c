package com.lanrobex.mfconverter.wmf.records;

import android.graphics.Point;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.objects.TextA;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * WMF TextOut record: a string at a point. The bytes are decoded by the WMF device from the font's
 * charset.
 */
public class TextOut extends EMFRecord {
	private TextA text = new TextA();

	public TextOut() {
		super(RecordIdEnum.META_TEXTOUT.getVal());
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.drawText(text, 0, 1.0f, 1.0f);
	}

	@Override
	public void read(InputStreamWrapper inputStream, int recordLength) throws IOException {
		int length = inputStream.readWord();
		if (length < 0 || length + 6 > recordLength) {
			throw new IOException("Invalid string length: " + length);
		}
		text.setStringBytes(inputStream.readByte(length));
		text.setString("");
		// the string is padded to a whole word
		if (length % 2 != 0) {
			inputStream.readByte();
		}
		int y = inputStream.readSignedShort();
		int x = inputStream.readSignedShort();
		text.setPos(new Point(x, y));
	}
}
