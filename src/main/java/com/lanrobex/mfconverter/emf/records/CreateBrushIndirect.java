/*
 * Reads an EMF create-brush record and registers the brush with the playback device. read takes
 * the object-table index, then lets LogBrushEx read the rest of the record. draw stores the brush
 * at that index, where later records can refer to it.
 */
package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.objects.LogBrushEx;

import java.io.IOException;

/**
 * EMF CreateBrushIndirect record.
 */
public class CreateBrushIndirect extends EMFRecord {
	protected int index;
	protected LogBrushEx brush;

	public CreateBrushIndirect() {
		super(RecordIdEnum.EMR_CREATEBRUSHINDIRECT.getVal());
	}

	/**
	 * Lets subclasses supply their own record id.
	 */
	public CreateBrushIndirect(int recordNumber) {
		super(recordNumber);
	}

	@Override
	public void draw(PlaybackDevice graphics) {
		graphics.saveRecordObject(index, brush);
	}

	@Override
	public void read(InputStreamWrapper datainput, int datalen)
			throws IOException {
		index = datainput.readDWord();
		brush = new LogBrushEx();
		// LogBrushEx reads the rest of the record, using the same record length.
		brush.read(datainput, datalen);
	}

	@Override
        public String toString() {
                // brush is null until read runs, so toString needs read to have been called first.
                return super.toString() + " index " + index + "; "
                                + brush.toString();
        }
}
