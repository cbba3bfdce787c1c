/*
 * Handles the record that moves the window origin: read takes one point from the stream, and draw
 * hands it to the playback device and then resets the device matrix.
 */
package com.lanrobex.mfconverter.emf.records;

import android.graphics.Point;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

public class SetWindowOrgEx extends EMFRecord {

	protected Point point;

	public SetWindowOrgEx() {
		super(RecordIdEnum.EMR_SETWINDOWORGEX.getVal());
	}

	public SetWindowOrgEx(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.setWindowOrigin(point);
		playback.resetMatrix();
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		point = in.readPointL(false);
	}

	@Override
	public String toString() {
		// Needs read to have run first, because point is only set there.
		return super.toString() + String.format(" x: %1$d y: %2$d", point.x,
				point.y);
	}
}
