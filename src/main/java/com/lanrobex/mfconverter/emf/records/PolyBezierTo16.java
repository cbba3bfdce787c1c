/*
 * A PolyBezierTo whose points are read with readS, so the curves still continue from the current
 * position but the coordinates come as 16-bit values.
 */
package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF PolyBezierTo16 record: PolyBezierTo with 16-bit points.
 */
public class PolyBezierTo16 extends PolyBezierTo {

	public PolyBezierTo16() {
		super(RecordIdEnum.EMR_POLYBEZIERTO16.getVal());
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		readS(in, len);
	}
}
