/*
 * Fills the path built so far with the current brush, without stroking it, then clears the path.
 */
package com.lanrobex.mfconverter.emf.records;

import android.graphics.Path;
import android.graphics.Rect;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF FillPath record: fills the current path with the brush; the path is used up.
 */
public class FillPath extends EMFRecord {
	private Rect bounds;

	public FillPath() {
		super(RecordIdEnum.EMR_FILLPATH.getVal());
	}

	@Override
	public void draw(PlaybackDevice playback) {
		Path path = playback.getPath();
		// With no path, the record does nothing and leaves the state as it is.
		if (path != null) {
			playback.fill(path);
			// Clearing after the fill means a second FillPath finds null and draws nothing.
			playback.setPath(null);
		}
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		bounds = in.readRectL();
	}
}
