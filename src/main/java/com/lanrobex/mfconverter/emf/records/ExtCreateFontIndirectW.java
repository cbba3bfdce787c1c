package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.objects.LogFont;

import java.io.IOException;

/**
 * EMF ExtCreateFontIndirectW record: stores a font in the object table. Only the LogFont part is
 * read; the input stream skips the rest.
 */
public class ExtCreateFontIndirectW extends EMFRecord {
	private int index;
	private LogFont font;

	public ExtCreateFontIndirectW() {
		super(RecordIdEnum.EMR_EXTCREATEFONTINDIRECTW.getVal());
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.saveRecordObject(index, font);
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		index = in.readDWord();
		font = new LogFont();
		font.read(in, len - 4);
	}
}
