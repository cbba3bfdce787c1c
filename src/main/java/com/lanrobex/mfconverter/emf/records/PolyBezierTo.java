package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

/**
 * EMF PolyBezierTo record: curves from the current position, three points per curve.
 */
public class PolyBezierTo extends PolyBezier {

	public PolyBezierTo() {
		super(RecordIdEnum.EMR_POLYBEZIERTO.getVal());
	}

	protected PolyBezierTo(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		if (points == null || points.length == 0) {
			return;
		}
		PolylineTo.appendToFigure(playback, this);
	}
}
