/*
 * Fills and then outlines the path the playback device has been collecting, then clears it; read
 * only stores the bounds.
 */
package com.lanrobex.mfconverter.emf.records;

import android.graphics.Path;
import android.graphics.Rect;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

public class StrokeAndFillPath extends EMFRecord {

	private Rect bounds;

	public StrokeAndFillPath() {
		super(RecordIdEnum.EMR_STROKEANDFILLPATH.getVal());
	}

	public StrokeAndFillPath(Rect b) {
		this();
		bounds = b;
	}

	@Override
	public void draw(PlaybackDevice playback) {
		Path path = playback.getPath();
		// With no current path nothing is drawn. Filling before stroking keeps the outline visible
		// over the fill.
		if (path != null) {
			playback.fill(path);
			playback.stroke(path);
			playback.setPath(null);
		}
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		bounds = in.readRectL();
	}

}
