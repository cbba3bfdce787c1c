package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.records.base.BaseExt;

/**
 * EMF SetViewportExtEx record: sets the viewport extent; the canvas matrix is rebuilt.
 */
public class SetViewportExtEx extends BaseExt {

	public SetViewportExtEx() {
		super(RecordIdEnum.EMR_SETVIEWPORTEXTEX.getVal());
	}

	protected SetViewportExtEx(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.setViewportSize(size);
		playback.resetMatrix();
	}
}
