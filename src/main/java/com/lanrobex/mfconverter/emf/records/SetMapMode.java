/*
 * Reads a mapping mode as an enum and, on draw, sets it on the playback device before the canvas
 * matrix is rebuilt from it.
 */
package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.MapModeEnum;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF SetMapMode record; the canvas matrix is rebuilt for the new mode.
 */
public class SetMapMode extends EMFRecord {
	protected MapModeEnum mapMode;

	public SetMapMode() {
		super(RecordIdEnum.EMR_SETMAPMODE.getVal());
	}

	protected SetMapMode(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.setMapMode(mapMode);
		// This must follow setMapMode, because rebuilding first would keep the old mode's matrix
		// for the records after this one.
		playback.resetMatrix();
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		// findByVal decides what an unlisted code becomes, and that value is passed on as is.
		mapMode = MapModeEnum.findByVal(in.readDWord());
	}
}
