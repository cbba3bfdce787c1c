package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF RestoreDC record. The saved state is given relative to the current one: -1 is the last
 * saved, -2 the one before it.
 */
public class RestoreDC extends EMFRecord {
	protected int savedDC;

	public RestoreDC() {
		super(RecordIdEnum.EMR_RESTOREDC.getVal());
	}

	protected RestoreDC(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		// restores at least once; -n pops n states
		int count = savedDC < 0 ? -savedDC : 1;
		for (int i = 0; i < count; i++) {
			playback.restoreDC();
		}
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		savedDC = in.readSignedInt();
	}
}
