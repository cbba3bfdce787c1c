/*
 * Outlines the path collected on the playback device and then clears it; the record's own data is
 * only a bounds rectangle.
 */
package com.lanrobex.mfconverter.emf.records;

import android.graphics.Rect;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFInputStream;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

public class StrokePath extends EMFRecord {

	private Rect bounds;

	public StrokePath() {
		super(RecordIdEnum.EMR_STROKEPATH.getVal());
	}

	public StrokePath(Rect b) {
		this();
		bounds = b;
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.stroke(playback.getPath(), true);
		// Clearing the path here means later path records start from an empty path.
		playback.setPath(null);
	}

	public EMFRecord read(int dataSize, EMFInputStream in, int iType) throws IOException {
		return new StrokePath(in.readRectL());
	}

	@Override
	public void read(InputStreamWrapper in, int iSize) throws IOException {
		bounds = in.readRectL();
	}

}
