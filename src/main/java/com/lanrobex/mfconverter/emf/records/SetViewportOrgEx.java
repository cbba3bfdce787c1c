/*
 * Reads the viewport origin as a point and, on draw, sets it on the playback device and rebuilds
 * the canvas matrix.
 */
package com.lanrobex.mfconverter.emf.records;

import android.graphics.Point;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF SetViewportOrgEx record: sets the viewport origin; the canvas matrix is rebuilt.
 */
public class SetViewportOrgEx extends EMFRecord {
	protected Point point;

	public SetViewportOrgEx() {
		super(RecordIdEnum.EMR_SETVIEWPORTORGEX.getVal());
	}

	protected SetViewportOrgEx(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.setViewportOrigin(point);
		// The matrix is rebuilt after the origin changes; without this, later records would still
		// be drawn with the old origin.
		playback.resetMatrix();
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		point = in.readPointL(false);
	}
}
