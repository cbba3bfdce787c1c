/*
 * Starts path recording on the playback device. draw installs an empty Path that carries the
 * device's current fill type, resets the path transform to identity, marks a path as started, and
 * opens an empty current figure. CloseFigure and EndPath later move figures into this path. The
 * record has no payload, so both read forms consume nothing.
 */
package com.lanrobex.mfconverter.emf.records;

import android.graphics.Matrix;
import android.graphics.Path;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFInputStream;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF BeginPath record.
 */
public class BeginPath extends EMFRecord {
	public BeginPath() {
		super(RecordIdEnum.EMR_BEGINPATH.getVal());
	}

	@Override
	public void draw(PlaybackDevice graphics) {
		Path p = new Path();
		p.setFillType(graphics.getFillType());
		graphics.setPath(p);
		graphics.setPathMatrix(new Matrix());
		graphics.setPathStarted(true);
		graphics.setCurrentFigure(new Path());

	}

	public EMFRecord read(int recordNumber, EMFInputStream is, int recordSize)
			throws IOException {
		return this;
	}

	@Override
	public void read(InputStreamWrapper is, int recordSize) throws IOException {
		// do nothing
	}

}
