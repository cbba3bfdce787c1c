/*
 * Reads the polygon fill mode as a raw number and maps it to an Android path fill type when drawn.
 */
package com.lanrobex.mfconverter.emf.records;

import android.graphics.Path.FillType;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF SetPolyFillMode record: 1 alternate (even-odd), 2 winding.
 */
public class SetPolyFillMode extends EMFRecord {
	protected int fillType;

	public SetPolyFillMode() {
		super(RecordIdEnum.EMR_SETPOLYFILLMODE.getVal());
	}

	protected SetPolyFillMode(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		// Only 2 picks winding; 1 and every other value, such as 0 or 3, fall to even-odd.
		playback.setFillType(fillType == 2 ? FillType.WINDING : FillType.EVEN_ODD);
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		fillType = in.readDWord();
	}
}
