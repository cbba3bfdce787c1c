package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.objects.LogBrushEx;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class CreateBrushIndirect extends com.lanrobex.mfconverter.emf.records.CreateBrushIndirect {

	public CreateBrushIndirect() {
		super(RecordIdEnum.META_CREATEBRUSHINDIRECT.getVal());
	}

	@Override
	public void draw(PlaybackDevice playback) {
		// WMF objects have no index of their own: they take the lowest free slot
		playback.saveRecordObject(brush);
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// LogBrush: 16-bit style, colour, 16-bit hatch
		int style = inputStream.readWord();
		int color = inputStream.readColor();
		int hatch = inputStream.readWord();
		brush = new LogBrushEx(style, color, hatch);
	}
}
