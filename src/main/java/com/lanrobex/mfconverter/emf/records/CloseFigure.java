/*
 * Ends the current figure of a path that is being recorded. draw closes the device's current
 * figure, appends it to the device path, and clears the current figure. If either the path or the
 * figure is missing, it only logs a warning. The record has no payload.
 */
package com.lanrobex.mfconverter.emf.records;

import android.util.Log;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.CONST;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFInputStream;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF CloseFigure record.
 */
public class CloseFigure extends EMFRecord implements CONST {
	/**
	 * Constructor for CloseFigure
	 */
	public CloseFigure() {
		super(RecordIdEnum.EMR_CLOSEFIGURE.getVal());
	}

	@Override
	public void draw(PlaybackDevice graphics) {

		if ((graphics.getPath() != null)
				&& (graphics.getCurrentFigure() != null)) {

			// The steps must happen in this order: close, append, then clear, so that the next
			// drawing record starts a new figure.
			graphics.getCurrentFigure().close();
			graphics.getPath().addPath(graphics.getCurrentFigure());
			graphics.setCurrentFigure(null);

		} else {
			// This warning is also logged when the path exists but no figure is open.
			Log.w("MFWARN", "path null");
		}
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
