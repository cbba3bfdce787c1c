/*
 * Reads an EMF create-pen record and registers the pen with the playback device. read takes the
 * object-table index, then lets LogPen read the rest of the record. draw stores the pen at that
 * index, where later records can refer to it.
 */
package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.objects.LogPen;

import java.io.IOException;

/**
 * EMF CreatePen record.
 */
public class CreatePen extends EMFRecord {
	protected int index;
	protected LogPen pen;

	public CreatePen() {
		super(RecordIdEnum.EMR_CREATEPEN.getVal());
	}

	/**
	 * Builds the record directly from an index and a pen, skipping read.
	 */
	public CreatePen(int index, LogPen pen) {
		this();
		this.index = index;
		this.pen = pen;
	}

	public CreatePen(int recordNumber) {
		super(recordNumber);
	}

	@Override
	public void draw(PlaybackDevice graphics) {
		// Storing at an index already in use replaces whatever object was there.
		graphics.saveRecordObject(index, pen);
	}

	@Override
	public void read(InputStreamWrapper datainput, int datalen)
			throws IOException {
		index = datainput.readDWord();
		pen = new LogPen();
		pen.read(datainput, datalen);
	}

	@Override
	public String toString() {
		return super.toString() + " index " + index + "; " + pen.toString();
	}

}
