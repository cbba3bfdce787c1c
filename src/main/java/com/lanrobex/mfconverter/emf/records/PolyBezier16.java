/*
 * A PolyBezier whose points are read with readS, the 16-bit form; drawing still takes three points
 * per cubic curve.
 */
package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF PolyBezier16 record: PolyBezier with 16-bit points.
 */
public class PolyBezier16 extends PolyBezier {

	public PolyBezier16() {
		super(RecordIdEnum.EMR_POLYBEZIER16.getVal());
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		readS(in, len);
	}
}
