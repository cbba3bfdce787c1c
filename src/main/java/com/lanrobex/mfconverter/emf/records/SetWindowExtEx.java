package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.records.base.BaseExt;

/**
 * EMF SetWindowExtEx record: sets the window extent; the canvas matrix is rebuilt.
 */
public class SetWindowExtEx extends BaseExt {

	public SetWindowExtEx() {
		super(RecordIdEnum.EMR_SETWINDOWEXTEX.getVal());
	}

	protected SetWindowExtEx(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.setWindowSize(size);
		playback.resetMatrix();
	}
}
