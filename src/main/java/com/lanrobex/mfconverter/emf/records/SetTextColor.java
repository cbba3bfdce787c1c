/*
 * Keeps the text colour read from an EMF record and sets it on the playback device when the record
 * is drawn.
 */
package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF SetTextColor record.
 */
public class SetTextColor extends EMFRecord {
	protected int color;

	public SetTextColor() {
		super(RecordIdEnum.EMR_SETTEXTCOLOR.getVal());
	}

	/**
	 * Lets a subclass keep this reading and drawing under another record id.
	 */
	protected SetTextColor(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.setTextColor(color);
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		color = in.readColor();
	}
}
