package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.base.IEOF;
import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFInputStream;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF EOF record.
 */
public class EOF extends EMFRecord implements IEOF {
	public EOF() {
		super(RecordIdEnum.EMR_EOF.getVal());
	}

	@Override
	public void draw(PlaybackDevice graphics) {
		// end of file does not have any behavior
	}

	public EMFRecord read(int recordNumber, EMFInputStream is, int recordSize)
			throws IOException {
		// Consumes all remaining bytes, then returns a new EOF rather than this instance.
		is.readUnsignedByte(recordSize);// skip the remaining data

		return new EOF();
	}

	@Override
	public void read(InputStreamWrapper is, int recordSize) throws IOException {
		// Skips the rest of the record so nothing follows unread.
		is.readUnsignedByte(recordSize);// skip the remaining data
	}

}
