package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

/**
 * EMF SaveDC record: pushes the drawing state; it has no body.
 */
public class SaveDC extends EMFRecord {

	public SaveDC() {
		super(RecordIdEnum.EMR_SAVEDC.getVal());
	}

	protected SaveDC(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.saveDC();
	}
}
