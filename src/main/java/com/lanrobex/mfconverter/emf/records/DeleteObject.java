package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF DeleteObject record.
 */
public class DeleteObject extends EMFRecord {
	/**
	 * This is the object-table slot to clear, read straight from the record.
	 */
	protected int index;


	public DeleteObject() {
		super(RecordIdEnum.EMR_DELETEOBJECT.getVal());
	}

	public DeleteObject(int recordNumber) {
		super(recordNumber);
	}


	@Override
	public void draw(PlaybackDevice graphics) {
		// Deleting stores null at the slot, so later lookups of this index find no object.
		graphics.saveRecordObject(index, null);
	}

	@Override
	public void read(InputStreamWrapper datainput, int datalen)
			throws IOException {
		index = datainput.readDWord();

	}
	@Override
        public String toString() {
                return super.toString() + " index: " + index;
        }
}
