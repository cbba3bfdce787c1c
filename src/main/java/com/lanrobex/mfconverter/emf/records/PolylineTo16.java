/*
 * A PolylineTo whose points are read with readS, the 16-bit form; the lines still continue from
 * the current position.
 */
package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF PolylineTo16 record: PolylineTo with 16-bit points.
 */
public class PolylineTo16 extends PolylineTo {

	public PolylineTo16() {
		super(RecordIdEnum.EMR_POLYLINETO16.getVal());
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		readS(in, len);
	}
}
