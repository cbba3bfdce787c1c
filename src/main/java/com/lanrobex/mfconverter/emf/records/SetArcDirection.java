/*
 * Holds the 32-bit arc direction read from an EMF record and, when the record is played, hands it
 * to the playback device unchanged.
 */
package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF SetArcDirection record: 1 counter-clockwise, 2 clockwise.
 */
public class SetArcDirection extends EMFRecord {
	private int direction;

	public SetArcDirection() {
		super(RecordIdEnum.EMR_SETARCDIRECTION.getVal());
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.setArcDirection(direction);
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		// No range check is made, so values other than 1 and 2 reach the device as read.
		direction = in.readDWord();
	}
}
