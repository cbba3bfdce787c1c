package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.objects.LogPen;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class CreatePenIndirect extends com.lanrobex.mfconverter.emf.records.CreatePen {

	public CreatePenIndirect() {
		super(RecordIdEnum.META_CREATEPENINDIRECT.getVal());
	}

	@Override
	public void draw(PlaybackDevice playback) {
		// WMF objects take the lowest free slot
		playback.saveRecordObject(pen);
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// Pen: 16-bit style, width as a 16-bit point (y unused), colour
		int style = inputStream.readWord();
		int width = inputStream.readSignedShort();
		inputStream.readSignedShort();
		int color = inputStream.readColor();
		pen = new LogPen(style, width, color);
	}
}
