/*
 * Ends path recording on the playback device. draw clears the path-started flag and, if both a
 * path and an open figure exist, adds the figure to the path through the device and clears the
 * current figure. If there is no path, it only logs an error. The record has no payload.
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
 * EMF EndPath record.
 */
public class EndPath extends EMFRecord implements CONST {
	/**
	 * Constructor for EndPath
	 */
	public EndPath() {
		super(RecordIdEnum.EMR_ENDPATH.getVal());
	}

	@Override
	public void draw(PlaybackDevice graphics) {

		// The flag is cleared before any check, so recording stops even when no path exists.
		graphics.setPathStarted(false);
		if (graphics.getPath() != null) {

			if ((graphics.getPath() != null)
					&& (graphics.getCurrentFigure() != null)) {
				// Unlike CloseFigure, the figure is not closed first, so an open figure stays open
				// inside the path.
				graphics.addToPath(graphics.getCurrentFigure());

				graphics.setCurrentFigure(null);

			}

		} else {
			Log.e("MFWARN", "path is null");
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
