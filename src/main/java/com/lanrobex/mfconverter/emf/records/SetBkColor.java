/*
 * Keeps the background colour read from an EMF record and sets it on the playback device when the
 * record is drawn, so read must run first.
 */
package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF SetBkColor record.
 */
public class SetBkColor extends EMFRecord {
	protected int color;

	public SetBkColor() {
		super(RecordIdEnum.EMR_SETBKCOLOR.getVal());
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.setBackgroundColor(color);
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		// The colour comes from readColor, in the int form that setBackgroundColor takes.
		color = in.readColor();
	}
}
