/*
 * Reads the background mode as a raw 32-bit value and passes it unchanged to the playback device
 * on draw.
 */
package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF SetBkMode record: 1 transparent, 2 opaque.
 */
public class SetBkMode extends EMFRecord {
	protected int mode;

	public SetBkMode() {
		super(RecordIdEnum.EMR_SETBKMODE.getVal());
	}

	/**
	 * Lets a subclass reuse this reading and drawing under its own record id.
	 */
	protected SetBkMode(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.setBkMode(mode);
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		mode = in.readDWord();
	}
}
