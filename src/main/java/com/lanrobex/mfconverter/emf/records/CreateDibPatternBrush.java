/*
 * Reads an EMF pattern-brush record and registers the brush with the playback device. PatternBrush
 * reads the whole payload, and draw passes the result to the device.
 */
package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.objects.PatternBrush;

import java.io.IOException;

/**
 * EMF CreateDibPatternBrush record.
 */
public class CreateDibPatternBrush extends EMFRecord {
	private PatternBrush brush;

	public CreateDibPatternBrush() {
		super(RecordIdEnum.EMR_CREATEDIBPATTERNBRUSHPT.getVal());
	}

	@Override
	public void draw(PlaybackDevice graphics) {
		// No object index is read in this class, so the one-argument saveRecordObject is used.
		graphics.saveRecordObject(brush);
	}

	@Override
	public void read(InputStreamWrapper datainput, int datalen)
			throws IOException {

		brush = new PatternBrush();
		brush.read(datainput, datalen);
	}

	@Override
	public String toString() {
		// brush is null until read runs.
		return super.toString() + " " + brush.toString();
	}
}
